/*
 * Runnable that sets the controller's F to 3 and, while holding the lock on E, passes its error
 * code to c on every zzq in that list.
 */
package com.google.android.gms.cast;

import java.util.List;

public final class zzbp implements Runnable {
    public final zzbs a;
    public final int b;

    public zzbp(zzbs listener, int error) {
        super();
        this.a = listener;
        this.b = error;
    }

    @Override
    public final void run() {
        zzbs listener = this.a;
        int error = this.b;
        listener.j.F = 3;
        synchronized (listener.j.E) {
            for (zzq callback : (List<zzq>) listener.j.E) {
                callback.c(error);
            }
        }
    }
}
