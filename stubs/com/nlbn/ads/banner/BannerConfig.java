// Stand-in for the com.nlbn.ads ad SDK, which is not served here: the settings of a banner
// request, handed to AdsManager.loadBanner (which, with no banner to be had, hides the banner
// views).
package com.nlbn.ads.banner;

public final class BannerConfig {

    public enum BannerSize {
        /** The banner takes the width of the screen and the height that fits it. */
        Adaptive
    }

    public static final class Builder {
        public String adUnitId;
        public BannerSize adSize;
        /** Seconds between two banners. */
        public int refreshInterval;
        /** Seconds between two fetches of the banner settings. */
        public int fetchInterval;
    }

    private BannerConfig() {
    }
}
