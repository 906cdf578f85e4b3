/*
 * BleController subclass whose only constructor just calls the base no-argument constructor.
 */
package com.belnolix.devicelib.scale.control;

import com.belnolix.devicelib.base.control.manage.BleController;

public class ScaleController extends BleController {

    public ScaleController() {
        super();
    }

}
