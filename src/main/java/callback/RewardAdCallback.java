package callback;

import interstitial.InterstitialAdWrapper;

/** Outcome of showing a rewarded ad through the ad SDK. */
public interface RewardAdCallback {

    void onAdLoaded(InterstitialAdWrapper interstitialAd);

    /** errorCode is the SDK's load error code. */
    void onAdFailedToLoad(int errorCode);

    void onAdClosed();
}
