/*
 * Remote call that sends transaction 6 with the parcel from C() as it comes. It then completes the
 * task with null at once.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbb implements RemoteCall {
    static {
        // an instance is created once at class load and not kept
        new zzbb();
    }

    public zzbb() {
        super();
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        Logger logger = zzbt.G;
        zza service = ((zzag) ((zzx) anyClient).C());
        service.G5(6, service.C());
        // The task is completed as soon as the send returns, whatever the service does with the
        // transaction.
        completionSource.b(null);
    }
}
