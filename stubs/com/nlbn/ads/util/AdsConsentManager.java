// Stand-in for the com.nlbn.ads ad SDK, which is not served here: its consent manager. It
// answers as an install whose user has given consent, so ads may be requested.
package com.nlbn.ads.util;

import android.content.Context;

public final class AdsConsentManager {
    private static final AdsConsentManager INSTANCE = new AdsConsentManager();

    private AdsConsentManager() {
    }

    public static AdsConsentManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean canRequestAds() {
        return true;
    }
}
