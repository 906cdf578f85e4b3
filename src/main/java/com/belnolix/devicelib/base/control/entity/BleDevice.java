package com.belnolix.devicelib.base.control.entity;

import com.belnolix.devicelib.base.entity.BaseDevice;

/**
 * The Bluetooth LE device that each device type (heart rate, scale, tracker ...) extends.
 */
public class BleDevice extends BaseDevice {
}
