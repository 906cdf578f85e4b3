/*
 * Remote call that sends transaction 8 with the requested mute flag, the controller's current
 * volume v and its current mute state w. It then completes the task with null without waiting for
 * a reply.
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

public final class zzbc implements RemoteCall {
    public final zzbt a;
    public final boolean b;

    public zzbc(zzbt controller, boolean muted) {
        super();
        this.a = controller;
        this.b = muted;
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        boolean muted = this.b;
        zzbt controller = this.a;
        zza service = ((zzag) ((zzx) anyClient).C());
        double volume = controller.v;
        int currentMuted = controller.w ? 1 : 0;
        Parcel data = service.C();
        int parcelFlag = zzc.a_3;
        // The booleans go out as ints, 1 for true and 0 for false, in this order: the requested
        // flag, then the volume, then the current state.
        data.writeInt(muted ? 1 : 0);
        data.writeDouble(volume);
        data.writeInt(currentMuted);
        service.G5(8, data);
        completionSource.b(null);
    }
}
