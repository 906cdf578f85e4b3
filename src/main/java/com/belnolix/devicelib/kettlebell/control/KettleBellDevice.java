/*
 * BleDevice subclass for kettlebell devices with only an empty no-argument constructor.
 */
package com.belnolix.devicelib.kettlebell.control;

import com.belnolix.devicelib.base.control.entity.BleDevice;

public class KettleBellDevice extends BleDevice {

    public KettleBellDevice() {
    }
}
