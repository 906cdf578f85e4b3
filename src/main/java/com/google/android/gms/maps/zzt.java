/*
 * Exposes a LocationSource to the maps service. deactivate is forwarded as is, and V2 calls the
 * source's a when the service supplies a zzaj listener.
 */
package com.google.android.gms.maps;

final class zzt extends com.google.android.gms.maps.internal.zzj {
    public final LocationSource j;

    @Override
    public final void deactivate() {
        this.j.deactivate();
    }

    @Override
    public final void V2(com.google.android.gms.maps.internal.zzaj onLocationChangedListener) {
        this.j.a();
    }

    public zzt(LocationSource locationSource) {
        super();
        this.j = locationSource;
    }
}
