/*
 * Binds a RemoteMediaPlayer to the zzan callback interface. The constructor stores the player once
 * in a. None of the overrides shown changes that field or any other instance state.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;

import java.util.ArrayList;

final class zzcy implements zzan {
    /**
     * Final and set only in the constructor, so one instance always refers to the same player.
     */
    public final RemoteMediaPlayer a;

    public zzcy(RemoteMediaPlayer remoteMediaPlayer) {
        this.a = remoteMediaPlayer;
    }

    @Override
    public final void a(int[] iArr) {
    }

    @Override
    public final void b(int[] iArr) {
    }

    @Override
    public final void c(int i, int[] iArr) {
    }

    @Override
    public final void d(MediaQueueItem[] mediaQueueItemArr) {
    }

    @Override
    public final void e(int[] iArr) {
    }

    @Override
    public final void f(ArrayList arrayList, ArrayList arrayList2, int i) {
    }

    @Override
    public final void zza() {
    }

    @Override
    public final void zzb() {
    }

    @Override
    public final void zzc() {
        int i = RemoteMediaPlayer.c;
    }

    @Override
    public final void zzd() {
        int i = RemoteMediaPlayer.c;
    }

    @Override
    public final void zzk() {
        int i = RemoteMediaPlayer.c;
    }

    @Override
    public final void zzl() {
    }

    @Override
    public final void zzm() {
        int i = RemoteMediaPlayer.c;
    }
}
