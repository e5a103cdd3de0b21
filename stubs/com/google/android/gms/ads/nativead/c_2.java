// Stand-in for an internal class of Google Mobile Ads (not served here): the marker type of the
// second, never-read constructor parameter of the native-ad options a_2.
package com.google.android.gms.ads.nativead;

final class c_2 {
    private c_2() {
    }
}
