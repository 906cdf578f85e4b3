/*
 * BleDevice subclass for jump devices with only an empty no-argument constructor.
 */
package com.belnolix.devicelib.jump.control;

import com.belnolix.devicelib.base.control.entity.BleDevice;

public class JumpDevice extends BleDevice {

    public JumpDevice() {
    }
}
