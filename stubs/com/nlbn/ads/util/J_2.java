// Stand-in for the com.nlbn.ads ad SDK, which is not served here: the consent manager's members
// that the app calls only under their obfuscated names (the splash's consent check). The
// stand-in answers as an install whose user has given consent, so gathering it goes straight on
// to the callback. Its readable twin is AdsConsentManager.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

public final class J_2 {
    private static J_2 instance;

    private J_2() {
    }

    public static synchronized J_2 m(Context context) {
        if (instance == null) {
            instance = new J_2();
        }
        return instance;
    }

    /** Whether consent has been obtained. */
    public boolean i() {
        return true;
    }

    /** Asks for the consent information again (only needed when i() is false). */
    public void p() {
    }

    /** Gathers consent (showing the form when needed), then runs onDone. */
    public void o(Activity activity, Runnable onDone) {
        onDone.run();
    }
}
