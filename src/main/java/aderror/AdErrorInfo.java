package aderror;

/** Why an ad failed to load or show, as reported by the ad SDK to AdCallbackBase.onAdFailed. */
public class AdErrorInfo {
}
