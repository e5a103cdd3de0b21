// Stand-in for Google Mobile Ads' native ad, which is not served here: only the type the app's
// ad code holds and passes on. No native ad is ever loaded here, so nothing creates one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
