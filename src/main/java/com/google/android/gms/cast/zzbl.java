/*
 * Runnable that applies an application status to the controller. It stores the status text a in u
 * when CastUtils.e(text, u) is false, and calls d on listener D when the text changed or on the
 * first update.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.zza;

public final class zzbl implements Runnable {
    public final zzbs a;
    public final zza b;

    public zzbl(zzbs listener, zza applicationStatus) {
        super();
        this.a = listener;
        this.b = applicationStatus;
    }

    @Override
    public final void run() {
        zzbt controller = this.a.j;
        Logger logger = zzbt.G;
        zza applicationStatus = this.b;
        boolean changed = true;
        String statusText = applicationStatus.a;
        if (!CastUtils.e(statusText, controller.u)) {
            controller.u = statusText;
        } else {
            changed = false;
        }

        zzbt.G.a("hasChanged=%b, mFirstApplicationStatusUpdate=%b", Boolean.valueOf(changed), Boolean.valueOf(controller.n));
        Cast.Listener castListener = controller.D;
        // On the first run n is still true, so d is called even if the text equals u. A second
        // identical text finds n false and skips d, because n is cleared below.
        if (castListener != null && (changed || controller.n)) {
            castListener.d();
        }

        controller.n = false;
    }
}
