/*
 * Defines the wristband device as a BleDevice subclass adding no members.
 */
package com.belnolix.devicelib.armband.control;

import com.belnolix.devicelib.base.control.entity.BleDevice;

public class ArmBandDevice extends BleDevice {
}
