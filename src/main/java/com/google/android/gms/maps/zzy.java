/*
 * Relays the maps service's zzb callback to the OnCameraIdleListener by calling its b.
 */
package com.google.android.gms.maps;

final class zzy extends com.google.android.gms.maps.internal.zzo {
    public final GoogleMap.OnCameraIdleListener j;

    @Override
    public final void zzb() {
        this.j.b();
    }

    public zzy(GoogleMap.OnCameraIdleListener cameraIdleListener) {
        super();
        this.j = cameraIdleListener;
    }

}
