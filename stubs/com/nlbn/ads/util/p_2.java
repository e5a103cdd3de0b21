// Stand-in for the com.nlbn.ads ad SDK, which is not served here: the SDK's Application base
// class, kept under the only name the app uses for it. The SDK reads its settings from the
// members below at start; with no ad service to set up, this stand-in reads none of them.
package com.nlbn.ads.util;

import android.app.Application;

import java.util.List;

public abstract class p_2 extends Application {

    /** App token for revenue tracking. */
    public abstract String h();

    public abstract boolean d();

    public abstract List<?> l();

    /** Called with the revenue of each paid ad event and its currency. */
    public abstract void o(double revenue, String currency);

    /** Ads configuration value. */
    public abstract String n();

    /** Remote-config key of the interval between two interstitials. */
    public abstract String k();

    public abstract boolean c();

    public abstract boolean e();
}
