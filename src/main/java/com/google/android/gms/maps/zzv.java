/*
 * Relays a camera-move-started event from the maps service by passing the integer i unchanged to
 * the listener's c.
 */
package com.google.android.gms.maps;

final class zzv extends com.google.android.gms.maps.internal.zzu {
    public final GoogleMap.OnCameraMoveStartedListener j;


    @Override
    public final void d(int i) {
        this.j.c(i);
    }


    public zzv(GoogleMap.OnCameraMoveStartedListener cameraMoveStartedListener) {
        super();
        this.j = cameraMoveStartedListener;
    }
}
