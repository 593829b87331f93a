// Stand-in for the AppLovin MAX SDK, which cannot be had here: a reward; none is ever earned.
package com.applovin.mediation;

/**
 * No getLabel or getAmount here, unlike the SDK.
 */
public interface MaxReward {
}
