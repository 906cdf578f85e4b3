package com.dravanex.scale.measure;

import android.content.Context;

/**
 * Presents the measurement of the device with this Bluetooth address.
 */
public class MeasurePresenter {
    public final Context context;
    public final String macAddress;

    public MeasurePresenter(Context context, String macAddress) {
        this.context = context;
        this.macAddress = macAddress;
    }
}
