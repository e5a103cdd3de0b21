// Stand-in for the com.nlbn.ads ad SDK, which is not served here: the consent check under the
// name AboutActivity uses; it answers as AdsConsentManager does.
package com.nlbn.ads.util;

import android.content.Context;

public final class AdsAvailability {
    private final Context context;

    private AdsAvailability(Context context) {
        this.context = context;
    }

    public static AdsAvailability getInstance(Context context) {
        return new AdsAvailability(context);
    }

    public boolean isAvailable() {
        return AdsConsentManager.getInstance(context).canRequestAds();
    }
}
