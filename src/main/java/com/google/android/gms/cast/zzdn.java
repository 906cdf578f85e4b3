/*
 * Implements the two zzat callbacks: one takes a long, the other a long, an int and a nullable
 * zzap response.
 */
package com.google.android.gms.cast;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.internal.zzap;
import com.google.android.gms.cast.internal.zzat;

final class zzdn implements zzat {
    @Override
    public final void a(long j) {
        throw null;
    }

    @Override
    public final void b(long j, int i, @Nullable zzap response) {
        throw null;
    }
}
