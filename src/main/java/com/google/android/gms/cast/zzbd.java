/*
 * Remote call that, after the connection check, sends transaction 5 with the application id. It
 * then keeps the task's source in the controller's p under lock s, so at most one such task is
 * held at a time.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbd implements RemoteCall {
    public final zzbt a;
    public final String b;

    public zzbd(zzbt controller, String applicationId) {
        super();
        this.a = controller;
        this.b = applicationId;
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        zzbt controller = this.a;
        String applicationId = this.b;
        Preconditions.m(controller.j(), "Not connected to device");
        zza service = ((zzag) ((zzx) anyClient).C());
        Parcel data = service.C();
        data.writeString(applicationId);
        service.G5(5, data);
        // The transaction has already been sent when this lock is taken. If p is occupied, this
        // new task is failed with ApiExceptionUtil.a applied to a Status with code 2001, and the
        // earlier source stays in p.
        synchronized (controller.s) {
            if (controller.p != null) {
                completionSource.a(ApiExceptionUtil.a(new Status(2001, null, null, null)));
            } else {
                controller.p = completionSource;
            }
        }
    }
}
