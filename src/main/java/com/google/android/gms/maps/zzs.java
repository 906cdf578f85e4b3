/*
 * Handles a map-capabilities callback from the maps service by wrapping the incoming zzae in the
 * MapCapabilities model type.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MapCapabilities;

final class zzs extends com.google.android.gms.maps.internal.zzak {
    @Override
    public final void K0(com.google.android.gms.internal.maps.zzae capabilities) {
        final MapCapabilities mapCapabilities = new MapCapabilities(capabilities);
        // Always fails with a NullPointerException.
        throw null;
    }
}
