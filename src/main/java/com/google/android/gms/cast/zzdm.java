/*
 * Implements zzar for a RemoteMediaPlayer. Its a method throws IllegalStateException reporting
 * that no GoogleApiClient is available, and zza hands out increasing ids from the counter a.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzar;

final class zzdm implements zzar {
    public final RemoteMediaPlayer b;
    public long a = 0;

    public zzdm(RemoteMediaPlayer remoteMediaPlayer) {
        this.b = remoteMediaPlayer;
    }

    @Override
    public final void a(long j, String str, String str2) {
        throw new IllegalStateException("No GoogleApiClient available");
    }

    @Override
    public final long zza() {
        // Pre-increment, so a fresh instance returns 1, then 2, 3 and so on.
        long j = this.a + 1;
        this.a = j;
        return j;
    }
}
