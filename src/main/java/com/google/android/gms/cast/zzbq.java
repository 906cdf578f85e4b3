/*
 * Runnable that delivers a message to the callback registered in the controller's map C for its
 * namespace, passing the controller's device A. A namespace with no entry is logged and dropped.
 */
package com.google.android.gms.cast;

public final class zzbq implements Runnable {
    public final zzbs a;
    public final String b;
    public final String s;

    public zzbq(zzbs listener, String namespace, String message) {
        super();
        this.a = listener;
        this.b = namespace;
        this.s = message;
    }

    @Override
    public final void run() {
        zzbs listener = this.a;
        String namespace = this.b;
        String message = this.s;
        Cast.MessageReceivedCallback callback;
        // Only the lookup holds the lock on C; the callback runs after the lock is released.
        synchronized (listener.j.C) {
            callback = (Cast.MessageReceivedCallback) listener.j.C.get(namespace);
        }

        if (callback != null) {
            CastDevice device = listener.j.A;
            callback.a(device, namespace, message);
        } else {
            zzbt.G.a("Discarded message for unknown namespace \'%s\'", new Object[]{namespace});
        }
    }
}
