package adcallback;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Outcome of a native ad request to the ad SDK. Written in Java so Kotlin callers may take the
 * loaded ad as NativeAd or NativeAd?.
 */
public abstract class NativeAdCallback {

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }

    /** The loaded ad has been seen by the user. */
    public void onAdImpression() {
    }
}
