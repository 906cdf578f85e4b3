/*
 * Receives a location callback from the maps service as an IObjectWrapper, unwraps it with
 * ObjectWrapper.M and casts the result to Location.
 */
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.zzba;

final class zzg extends zzba {
    @Override
    public final void r1(IObjectWrapper wrapper) {
        final Location location = (Location) ObjectWrapper.M(wrapper);
        // Always fails with a NullPointerException.
        throw null;
    }
}
