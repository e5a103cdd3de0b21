// Stand-in for the com.nlbn.ads ad SDK, which is not served here: its app-open ("resume") ad,
// shown when the app comes back to the foreground, with a per-activity switch. No app-open ad
// can be loaded, so there is never one to show and the switch has nothing to act on.
package com.nlbn.ads.util;

public final class AppResumeManager {
    private static final AppResumeManager INSTANCE = new AppResumeManager();

    private AppResumeManager() {
    }

    public static AppResumeManager getInstance() {
        return INSTANCE;
    }

    /** No app-open ad over this activity. */
    public void disableResumeForActivity(Class<?> activityClass) {
    }

    public void disableForActivity(Class<?> activityClass) {
        disableResumeForActivity(activityClass);
    }

    /** App-open ads over this activity again. */
    public void enableForActivity(Class<?> activityClass) {
    }
}
