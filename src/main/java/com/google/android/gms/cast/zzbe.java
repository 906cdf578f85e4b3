/*
 * Remote call kept as the singleton a. It sends transaction 19 with the parcel from C() and
 * completes the task with Boolean true, a fixed value set without reading any reply.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbe implements RemoteCall {
    /**
     * This shared instance is created once in the static initializer; the call holds no state of
     * its own.
     */
    public static final zzbe a;
    static {
        a = new zzbe();
    }

    public zzbe() {
        super();
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        Logger logger = zzbt.G;
        zza service = ((zzag) ((zzx) anyClient).C());
        service.G5(19, service.C());
        completionSource.b(Boolean.valueOf(true));
    }
}
