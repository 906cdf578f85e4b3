/*
 * Defines the wristband controller as a BleController subclass adding no members.
 */
package com.belnolix.devicelib.armband.control;

import com.belnolix.devicelib.base.control.manage.BleController;

public class ArmBandController extends BleController{
}
