/*
 * BleController subclass for kettlebell devices that adds nothing to the inherited behaviour.
 */
package com.belnolix.devicelib.kettlebell.control;

import com.belnolix.devicelib.base.control.manage.BleController;

public class KettleBellController extends BleController {

}
