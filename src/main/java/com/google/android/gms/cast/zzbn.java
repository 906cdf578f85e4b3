/*
 * Runnable that applies a device status to the controller. It copies metadata, volume, mute,
 * active input, standby state and zzav state into the controller, and calls c, g, a and f on
 * listener D when these change. The flag m makes the first run call g, a and f even without a
 * change; m is cleared at the end.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.zzab;

public final class zzbn implements Runnable {
    public final zzbs a;
    public final zzab b;

    public zzbn(zzbs listener, zzab status) {
        super();
        this.a = listener;
        this.b = status;
    }

    @Override
    public final void run() {
        zzbt controller = this.a.j;
        Logger logger = zzbt.G;
        zzab status = this.b;
        ApplicationMetadata metadata = status.x;
        if (!CastUtils.e(metadata, controller.t)) {
            controller.t = metadata;
            controller.D.c(metadata);
        }

        double volume = status.a;
        boolean volumeChanged;
        // A NaN volume is ignored, and changes up to 1e-07 count as equal; for example, with v at
        // 0.5, a status of 0.50000001 differs by 1e-08 and leaves v unchanged.
        if (!Double.isNaN(volume) && Math.abs(volume - controller.v) > 1e-07) {
            controller.v = volume;
            volumeChanged = true;
        } else {
            volumeChanged = false;
        }

        // A change in mute state alone also sets volumeChanged, so a single call to g covers both
        // volume and mute.
        if (status.b != controller.w) {
            controller.w = status.b;
            volumeChanged = true;
        }

        Logger statusLogger = zzbt.G;
        statusLogger.a("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(volumeChanged), Boolean.valueOf(controller.m));
        Cast.Listener castListener = controller.D;
        if (castListener != null && (volumeChanged || controller.m)) {
            castListener.g();
        }

        // result is not used
        Double.isNaN(status.I);
        int activeInput = status.s;
        boolean activeInputChanged;
        if (activeInput != controller.x) {
            controller.x = activeInput;
            activeInputChanged = true;
        } else {
            activeInputChanged = false;
        }

        statusLogger.a("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(activeInputChanged), Boolean.valueOf(controller.m));
        if (castListener != null && (activeInputChanged || controller.m)) {
            castListener.a(controller.x);
        }

        int standbyState = status.y;
        // Unlike the volume and the input, y is assigned even when the value has not changed.
        boolean standbyStateChanged = standbyState != controller.y;
        controller.y = standbyState;
        statusLogger.a("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(standbyStateChanged), Boolean.valueOf(controller.m));
        if (castListener != null && (standbyStateChanged || controller.m)) {
            castListener.f(controller.y);
        }

        // z takes the new state only when CastUtils.e returns false, and no listener method is
        // called for this field.
        zzav currentState = controller.z;
        zzav newState = status.H;
        if (!CastUtils.e(currentState, newState)) {
            controller.z = newState;
        }

        controller.m = false;
    }
}
