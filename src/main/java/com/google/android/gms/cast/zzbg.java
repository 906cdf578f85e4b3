/*
 * Remote call that, after the connection check, sends transaction 14 with an application id, a
 * session id and a null passed through zzc.c. It then stores the task's source in the controller's
 * o under lock r, the same way zzaz does.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbg implements RemoteCall {
    public final zzbt a;
    public final String b;
    public final String c;

    public zzbg(zzbt controller, String applicationId, String sessionId) {
        super();
        this.a = controller;
        this.b = applicationId;
        this.c = sessionId;
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        zzbt controller = this.a;
        Preconditions.m(controller.j(), "Not connected to device");
        zza service = ((zzag) ((zzx) anyClient).C());
        String applicationId = this.b;
        String sessionId = this.c;
        Parcel data = service.C();
        data.writeString(applicationId);
        data.writeString(sessionId);
        // Null goes in the slot where zzaz passes its LaunchOptions.
        zzc.c(data, null);
        service.G5(14, data);
        // o and its lock r are shared with zzaz, so a pending zzaz task and a pending zzbg task
        // replace each other; a source still in o triggers h(2477) before it is overwritten.
        synchronized (controller.r) {
            if (controller.o != null) {
                controller.h(2477);
            }
            controller.o = completionSource;
        }
    }
}
