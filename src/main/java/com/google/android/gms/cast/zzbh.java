/*
 * Remote call whose b casts the client to zzx and then throws, so it sends nothing and never
 * completes the task.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbh implements RemoteCall {
    public zzbh() {
        super();
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        zzx castClient = (zzx) anyClient;
        // always fails with a NullPointerException
        throw null;
    }
}
