/*
 * Bridges info-window requests from the maps service to a Compose adapter. Both callbacks wrap the
 * incoming zzah in a Marker, ask the adapter for a ComposeView and return it inside an
 * ObjectWrapper. N uses the adapter's b while b uses its a, so the two entry points map to
 * opposite adapter methods.
 */
package com.google.android.gms.maps;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.compose.ComposeInfoWindowAdapter;

final class zzf extends com.google.android.gms.maps.internal.zzh {
    public final ComposeInfoWindowAdapter j;

    @Override
    public final ObjectWrapper N(com.google.android.gms.internal.maps.zzah windowInfo) {
        final Marker marker = new Marker(windowInfo);
        ComposeView composeView = this.j.b(marker);
        return new ObjectWrapper((Object) composeView);
    }

    public zzf(ComposeInfoWindowAdapter adapter) {
        this.j = adapter;
    }

    @Override
    public final ObjectWrapper b(com.google.android.gms.internal.maps.zzah windowInfo) {
        final Marker marker = new Marker(windowInfo);
        ComposeView composeView = this.j.a(marker);
        return new ObjectWrapper((Object) composeView);
    }
}
