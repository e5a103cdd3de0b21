package interstitial;

/** A full-screen ad (interstitial or rewarded) that the ad SDK has loaded for the app to show. */
public class InterstitialAdWrapper {
}
