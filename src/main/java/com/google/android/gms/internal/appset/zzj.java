package com.google.android.gms.internal.appset;

import T3.i_2;

final class zzj implements Runnable {
    final zzl zza;

    zzj(zzl store, zzi unusedMarker) {
        this.zza = store;
    }

    @Override
    public final void run() {
        long expiry = zza.zza();
        // An expiry of -1 is skipped; otherwise zze runs only when i_2.d().a() exceeds it.
        if (expiry != -1L && i_2.d().a() > expiry) {
            zzl.zze(zzl.zzb(zza));
        }
    }
}
