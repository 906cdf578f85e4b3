package com.belnolix.devicelib.cadence.control;

import com.belnolix.devicelib.base.control.entity.BleDevice;

/**
 * Description:踏频设备类
 */
public class CadenceDevice extends BleDevice {
}
