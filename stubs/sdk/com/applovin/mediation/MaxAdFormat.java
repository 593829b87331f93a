// Stand-in for the AppLovin MAX SDK, which cannot be had here: the ad formats the app names.
package com.applovin.mediation;

/**
 * Only MREC here; the SDK defines other formats.
 */
public final class MaxAdFormat {

    public static final MaxAdFormat MREC = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
