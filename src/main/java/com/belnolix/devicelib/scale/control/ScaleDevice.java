/*
 * Subclass of BleDevice that neither adds nor overrides any member.
 */
package com.belnolix.devicelib.scale.control;

import com.belnolix.devicelib.base.control.entity.BleDevice;

public class ScaleDevice extends BleDevice {

}
