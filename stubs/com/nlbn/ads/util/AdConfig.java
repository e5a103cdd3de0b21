// Stand-in for the com.nlbn.ads ad SDK, which is not served here: its ads configuration, which
// answers as AdsManager does (an unpaid install, ads allowed).
package com.nlbn.ads.util;

import android.content.Context;

public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    private AdConfig() {
    }

    public static AdConfig getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isAdsEnabled() {
        return AdsManager.getInstance().isAdsEnabled();
    }
}
