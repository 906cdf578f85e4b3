/*
 * Forwards indoor-state callbacks from the maps service to the IndoorStateChangeListener held by a
 * Compose map-properties node, reached through the handler's this$0.b.a value.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.maps.android.compose.IndoorStateChangeListener;
import com.google.maps.android.compose.MapPropertiesNode$onAttached$11;

final class zzk extends com.google.android.gms.maps.internal.zzaa {
    public final MapPropertiesNode$onAttached$11 j;

    /**
     * Wraps the incoming zzy in an IndoorBuilding and passes it to the listener's a. The listener
     * is looked up through getValue on every call, so a replaced value takes effect.
     */
    @Override
    public final void T3(com.google.android.gms.internal.maps.zzy indoorBuilding) {
        com.google.android.gms.internal.maps.zzy delegate = indoorBuilding;
        IndoorBuilding building = new IndoorBuilding(delegate);
        ((IndoorStateChangeListener) this.j.this$0.b.a.getValue()).a(building);
    }

    @Override
    public final void zzb() {
        ((IndoorStateChangeListener) this.j.this$0.b.a.getValue()).getClass();
    }

    public zzk(MapPropertiesNode$onAttached$11 handler) {
        super();
        this.j = handler;
    }
}
