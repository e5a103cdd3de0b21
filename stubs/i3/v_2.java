// Stand-in for an internal class of Google Mobile Ads (not served here): the video options that
// the native-ad options com.google.android.gms.ads.nativead.a_2 hold. Only the type is used.
package i3;

public final class v_2 {
}
