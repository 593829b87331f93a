// Stand-in for the AppLovin MAX SDK, which cannot be had here: the error given to
// onAdLoadFailed; every load here ends in "no fill".
package com.applovin.mediation;

/**
 * No getCode or getMessage here, unlike the SDK's MaxError.
 */
public interface MaxError {
}
