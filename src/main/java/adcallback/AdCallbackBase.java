package adcallback;

import aderror.AdErrorInfo;

/**
 * Outcome of a full-screen ad (interstitial) that the ad SDK is asked to show before the app
 * moves on. Exactly one member is called: onNextAction once the ad is done (or there is none to
 * show), onAdFailed when it fails. Screens override both and move on in each.
 */
public abstract class AdCallbackBase {

    public void onNextAction() {
    }

    public void onAdFailed(AdErrorInfo error) {
    }
}
