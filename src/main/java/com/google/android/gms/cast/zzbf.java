/*
 * Remote call kept as the singleton a that invokes D1 on the client's service and then completes
 * the task with null. It has no fields, so the one shared instance serves every use.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbf implements RemoteCall {
    public static final zzbf a;
    static {
        a = new zzbf();
    }

    public zzbf() {
        super();
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        Logger logger = zzbt.G;
        ((zzag) ((zzx) anyClient).C()).D1();
        completionSource.b(null);
    }
}
