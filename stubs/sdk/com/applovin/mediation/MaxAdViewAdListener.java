// Stand-in for the AppLovin MAX SDK, which cannot be had here: the banner/MREC view's listener.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
