// Stand-in for the com.nlbn.ads ad SDK, which is not served here: its revenue-event tracker,
// kept under the only name the app uses for it. There is no tracking service, so events are
// dropped.
package com.nlbn.ads.util;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 b() {
        return INSTANCE;
    }

    /** Sends a revenue event under the given event token. */
    public void d(String eventToken, double revenue, String currency) {
    }
}
