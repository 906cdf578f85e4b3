/*
 * Remote call that, after the connection check, sends transaction 13 carrying the application id
 * and the launch options. It then stores the task's completion source in the controller's o under
 * lock r. The task is not completed here, so whatever later reads o has to complete it; zzbg uses
 * the same lock and field.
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

public final class zzaz implements RemoteCall {
    public final zzbt a;
    public final String b;
    public final LaunchOptions c;

    public zzaz(zzbt controller, String applicationId, LaunchOptions launchOptions) {
        super();
        this.a = controller;
        this.b = applicationId;
        this.c = launchOptions;
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        zzbt controller = this.a;
        Preconditions.m(controller.j(), "Not connected to device");
        zza service = ((zzag) ((zzx) anyClient).C());
        String applicationId = this.b;
        LaunchOptions launchOptions = this.c;
        Parcel data = service.C();
        data.writeString(applicationId);
        zzc.c(data, launchOptions);
        service.G5(13, data);
        // Lock r guards o; if a source is still pending there, h(2477) is called on the controller
        // before o is overwritten with this one.
        synchronized (controller.r) {
            if (controller.o != null) {
                controller.h(2477);
            }
            controller.o = completionSource;
        }
    }
}
