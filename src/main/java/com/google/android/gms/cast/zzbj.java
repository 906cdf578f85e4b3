/*
 * Remote call that checks F is not 1, then sends transaction 12 and then transaction 11, each with
 * the namespace in its own parcel. It completes the task with null afterwards.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbj implements RemoteCall {
    public final zzbt a;
    public final String b;

    /**
     * The RemoteMediaClient argument is accepted but not stored; only the controller and the
     * namespace are kept.
     */
    public zzbj(zzbt controller, String namespace, RemoteMediaClient remoteMediaClient) {
        super();
        this.a = controller;
        this.b = namespace;
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        Preconditions.m(this.a.F != 1, "Not active connection");
        zza service = ((zzag) ((zzx) anyClient).C());
        Parcel data = service.C();
        String namespace = this.b;
        data.writeString(namespace);
        service.G5(12, data);
        // The service is fetched again and a new parcel is taken from it, so the second send does
        // not reuse the first parcel; 12 always goes out before 11.
        zza secondService = ((zzag) ((zzx) anyClient).C());
        data = secondService.C();
        data.writeString(namespace);
        secondService.G5(11, data);
        completionSource.b(null);
    }
}
