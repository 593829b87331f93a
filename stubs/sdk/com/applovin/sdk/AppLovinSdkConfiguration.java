// Stand-in for the AppLovin MAX SDK, which cannot be had here: the configuration handed to the
// initialisation listener; nobody reads it.
package com.applovin.sdk;

/**
 * Carries nothing here; the SDK's configuration has getters such as getCountryCode.
 */
public class AppLovinSdkConfiguration {
}
