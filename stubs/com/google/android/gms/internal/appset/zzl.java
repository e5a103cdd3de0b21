// Stand-in for an internal class of Google Play services' App Set ID (not served here): the store
// of the app-set id that zzj checks for expiry. This stand-in holds no id, so it has no expiry
// (-1) and there is nothing to clear.
package com.google.android.gms.internal.appset;

final class zzl {

    /** Expiry time of the stored id in milliseconds, or -1 when there is none. */
    long zza() {
        return -1L;
    }

    static zzl zzb(zzl store) {
        return store;
    }

    /** Clears the stored id. */
    static void zze(zzl store) {
    }
}
