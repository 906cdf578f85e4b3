package com.belnolix.devicelib.tracker.control;

import com.belnolix.devicelib.base.control.entity.BleDevice;

/**
 * 功能：可穿戴设备信息封装类
 */
public class TrackerDevice extends BleDevice {
}
