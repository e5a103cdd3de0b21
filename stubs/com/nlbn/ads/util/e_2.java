// Stand-in for the com.nlbn.ads ad SDK, which is not served here: the ad manager's members that
// the app calls only under their obfuscated names (splash interstitial and rewarded ad); its
// other members are called through AdsManager. No ad can be loaded, so the splash ad goes
// straight on to the callback's onNextAction and the rewarded ad straight to onAdClosed.
package com.nlbn.ads.util;

import android.app.Activity;

import adcallback.AdCallbackBase;
import callback.RewardAdCallback;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    public static e_2 b() {
        return INSTANCE;
    }

    /** Loads the splash interstitial (waiting at most timeoutMs) and shows it, then continues. */
    public void i(Activity activity, String adUnitId, int timeoutMs, AdCallbackBase callback) {
        if (callback != null) {
            callback.onNextAction();
        }
    }

    /**
     * Shows a splash interstitial that finished loading while the activity was paused. None is
     * ever waiting here, so nothing happens.
     */
    public void j(Activity activity, AdCallbackBase callback, int delayMs) {
    }

    /** Releases the splash interstitial. */
    public void a() {
    }

    /** Shows the preloaded rewarded ad, then continues. */
    public void m(Activity activity, RewardAdCallback callback) {
        callback.onAdClosed();
    }
}
