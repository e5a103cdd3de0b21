package com.google.android.gms.internal.appset;

import com.google.android.gms.common.util.DefaultClock;

final class zzj implements Runnable {
    final zzl zza;

    zzj(zzl store, zzi unusedMarker) {
        this.zza = store;
    }

    @Override
    public final void run() {
        long expiry = zza.zza();
        // An expiry of -1 is skipped; otherwise zze runs only when the current time exceeds it.
        if (expiry != -1L && DefaultClock.getInstance().currentTimeMillis() > expiry) {
            zzl.zze(zzl.zzb(zza));
        }
    }
}
