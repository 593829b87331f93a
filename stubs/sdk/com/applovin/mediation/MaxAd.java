// Stand-in for the AppLovin MAX SDK, which cannot be had here: a loaded ad; none ever loads.
package com.applovin.mediation;

/**
 * No getters here, unlike the SDK's MaxAd.
 */
public interface MaxAd {
}
