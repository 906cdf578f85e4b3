/*
 * Remote call that checks F is not 1, then sends transaction 12 with the namespace if a callback
 * was given. It completes the task with null in both cases, so a null callback sends nothing but
 * still succeeds.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbi implements RemoteCall {
    public final zzbt a;
    public final Cast.MessageReceivedCallback b;
    public final String c;

    public zzbi(zzbt controller, Cast.MessageReceivedCallback callback, String namespace) {
        super();
        this.a = controller;
        this.b = callback;
        this.c = namespace;
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        // zzbo sets F to 1, so once the controller has been reset there this check does not pass.
        Preconditions.m(this.a.F != 1, "Not active connection");
        if (this.b != null) {
            String namespace = this.c;
            zza service = ((zzag) ((zzx) anyClient).C());
            Parcel data = service.C();
            data.writeString(namespace);
            service.G5(12, data);
        }

        completionSource.b(null);
    }
}
