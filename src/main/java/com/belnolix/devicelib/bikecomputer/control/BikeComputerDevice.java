package com.belnolix.devicelib.bikecomputer.control;

import com.belnolix.devicelib.base.control.entity.BleDevice;

/**
 * Description:码表设备类
 */
public class BikeComputerDevice extends BleDevice {
}
