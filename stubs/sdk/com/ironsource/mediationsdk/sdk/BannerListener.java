// Stand-in for the ironSource SDK, which cannot be had here: the banner's listener; only
// onBannerAdLoadFailed is ever called ("no fill").
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Lacks the SDK's click and screen callbacks.
 */
public interface BannerListener {
    void onBannerAdLoaded();

    void onBannerAdLoadFailed(IronSourceError error);
}
