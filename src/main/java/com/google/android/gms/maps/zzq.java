/*
 * Implements the two zzbv callbacks from the maps service. w2 receives an IObjectWrapper and
 * unwraps it to a Bitmap through ObjectWrapper.M, while l5 takes no arguments.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.zzbv;

final class zzq extends zzbv {
    @Override
    public final void l5() {
        // Always fails with a NullPointerException.
        throw null;
    }

    @Override
    public final void w2(IObjectWrapper wrapper) {
        final Bitmap bitmap = (Bitmap) ObjectWrapper.M(wrapper);
        // Always fails with a NullPointerException.
        throw null;
    }
}
