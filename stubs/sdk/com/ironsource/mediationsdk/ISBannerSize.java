// Stand-in for the ironSource SDK, which cannot be had here: the banner sizes; nothing is shown,
// so the size is not used.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    /**
     * The only size here; ironSource also has LARGE and RECTANGLE.
     */
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
