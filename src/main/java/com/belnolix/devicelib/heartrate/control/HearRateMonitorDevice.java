/*
 * Subclass of BleDevice that declares no members of its own.
 */
package com.belnolix.devicelib.heartrate.control;

import com.belnolix.devicelib.base.control.entity.BleDevice;

public class HearRateMonitorDevice extends BleDevice {
}
