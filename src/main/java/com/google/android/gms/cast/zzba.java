/*
 * Remote call that sends a namespaced message. It takes the next request id from the controller's
 * counter q, registers the completion source in map B under that id, and sends transaction 9 with
 * the namespace, message and id. The source stays pending in B for whatever looks it up by id
 * later; a RemoteException removes it and fails the task.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

public final class zzba implements RemoteCall {
    public final zzbt a;
    public final String b;
    public final String c;

    public zzba(zzbt controller, String namespace, String message) {
        super();
        this.a = controller;
        this.b = namespace;
        this.c = message;
    }

    @Override
    public final void b(Api.AnyClient anyClient, TaskCompletionSource completionSource) {
        String namespace = this.b;
        String message = this.c;
        HashMap pendingRequests = this.a.B;
        // The id is drawn before the connection check, so a failing check still uses up an id;
        // with q at 41, this call gets 42.
        long requestId = this.a.q.incrementAndGet();
        zzbt controller = this.a;
        Preconditions.m(controller.j(), "Not connected to device");
        try {
            // the binder transaction below may raise RemoteException
            if (false) {
                throw (RemoteException) null;
            }
            // The source is registered before the send, so the entry already exists when the
            // transaction goes out.
            pendingRequests.put(requestId, completionSource);
            zza service = ((zzag) ((zzx) anyClient).C());
            Parcel data = service.C();
            data.writeString(namespace);
            data.writeString(message);
            data.writeLong(requestId);
            service.G5(9, data);
        } catch (RemoteException e) {
            // The key is removed as a Long, matching the boxed long used by put; an Integer key
            // would not match it in the HashMap.
            pendingRequests.remove(Long.valueOf(requestId));
            completionSource.a(e);
        }
    }
}
