// Stand-in for the com.nlbn.ads ad SDK, which is not served here: the list of activities over
// which no full-screen ad may appear on return. No such ad is ever shown here, so the list has
// nothing to act on.
package com.nlbn.ads.util;

public final class AdActivityTracker {
    private static final AdActivityTracker INSTANCE = new AdActivityTracker();

    private AdActivityTracker() {
    }

    public static AdActivityTracker getInstance() {
        return INSTANCE;
    }

    public void addIgnoredActivity(Class<?> activityClass) {
    }
}
