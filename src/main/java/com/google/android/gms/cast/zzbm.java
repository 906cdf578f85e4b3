/*
 * Runnable that, when run, passes its stored int to b on the controller's listener D.
 */
package com.google.android.gms.cast;

public final class zzbm implements Runnable {
    public final zzbs a;
    public final int b;

    public zzbm(zzbs listener, int error) {
        super();
        this.a = listener;
        this.b = error;
    }

    @Override
    public final void run() {
        this.a.j.D.b(this.b);
    }
}
