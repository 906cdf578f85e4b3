/*
 * Extends BaseOperation with nothing added; BleController implements it as its operation type.
 */
package com.belnolix.devicelib.base.control.interfaces;

import com.belnolix.devicelib.base.interfaces.BaseOperation;

public interface ControllerOperation extends BaseOperation {

}
