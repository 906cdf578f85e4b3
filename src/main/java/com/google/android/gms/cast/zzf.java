/*
 * Runs a call on a zzw client: a casts the client and delegates to d, which calls N with two nulls
 * and itself. An IllegalArgumentException or IllegalStateException from N leads to c instead of
 * propagating.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzad;
import com.google.android.gms.cast.internal.zzw;
import com.google.android.gms.common.api.Api;

final class zzf extends zzad {
    @Override
    public final void a(Api.AnyClient anyClient) {
        d((zzw) anyClient);
    }

    @Override
    public final void d(zzw castClient) {
        try {
            castClient.N(null, null, this);
        } catch (IllegalArgumentException | IllegalStateException e) {
            c();
        }
    }
}
