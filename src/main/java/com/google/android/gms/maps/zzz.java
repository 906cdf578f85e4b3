/*
 * Relays map clicks from the maps service by handing the LatLng point unchanged to the
 * OnMapClickListener's a.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class zzz extends com.google.android.gms.maps.internal.zzam {
    public final GoogleMap.OnMapClickListener j;

    @Override
    public final void x(LatLng point) {
        this.j.a(point);
    }

    public zzz(GoogleMap.OnMapClickListener mapClickListener) {
        super();
        this.j = mapClickListener;
    }
}
