/*
 * Subclass of BleController that declares no members of its own.
 */
package com.belnolix.devicelib.hubconfig.control;

import com.belnolix.devicelib.base.control.manage.BleController;

public class HubConfigController extends BleController {
}
