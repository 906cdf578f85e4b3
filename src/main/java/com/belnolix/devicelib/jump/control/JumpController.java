/*
 * BleController subclass for jump devices that adds nothing to the inherited behaviour.
 */
package com.belnolix.devicelib.jump.control;

import com.belnolix.devicelib.base.control.manage.BleController;

public class JumpController extends BleController {

}
