// Stand-in for an internal class of Google Play services' App Set ID (not served here): the
// marker type of zzj's second, never-read constructor parameter.
package com.google.android.gms.internal.appset;

final class zzi {
    private zzi() {
    }
}
