/*
 * Runnable that resets the controller's cached state for an error code. It clears the status
 * fields, sets F to 1 and passes the error to every zzq in E through d. It then calls g and hands
 * a listener key built from f and k to c with 8415.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class zzbo implements Runnable {
    public final zzbs a;
    public final int b;

    public zzbo(zzbs listener, int error) {
        super();
        this.a = listener;
        this.b = error;
    }

    @Override
    public final void run() {
        zzbs listener = this.a;
        int error = this.b;
        zzbt controller = listener.j;
        // The reset values are -1 for input and standby, null for metadata and text, 0.0 for
        // volume and false for mute. They are set before the callbacks run, so each callback sees
        // the cleared state.
        controller.x = -1;
        controller.y = -1;
        controller.t = null;
        controller.u = null;
        controller.v = 0.0;
        controller.k();
        controller.w = false;
        controller.z = null;
        // Setting F to 1 makes the F != 1 checks in zzbi and zzbj fail from here on.
        listener.j.F = 1;
        synchronized (listener.j.E) {
            for (zzq callback : (List<zzq>) listener.j.E) {
                callback.d(error);
            }
        }

        listener.j.g();
        zzbt currentController = listener.j;
        ListenerHolder.ListenerKey key = ListenerHolders.a(currentController.f, listener.j.k, "castDeviceControllerListenerKey").c;
        Preconditions.k(key, "Key must not be null");
        currentController.c(key, 8415);
    }
}
