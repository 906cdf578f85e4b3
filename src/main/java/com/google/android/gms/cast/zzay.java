/*
 * Remote call that sends transaction 18 with the controller's k written through zzc.d, then
 * transaction 17 with the parcel from C() as it comes. It completes the task with null right after
 * both sends, without waiting for any reply.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzay implements RemoteCall {
    public final zzbt a;

    public zzay(zzbt controller) {
        super();
        this.a = controller;
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        zzbt controller = this.a;
        zza service = ((zzag) ((zzx) anyClient).C());
        Parcel data = service.C();
        zzc.d(data, controller.k);
        service.G5(18, data);
        // The service is fetched from the client again for the second send, which always follows
        // transaction 18.
        zza secondService = ((zzag) ((zzx) anyClient).C());
        secondService.G5(17, secondService.C());
        completionSource.b(null);
    }
}
