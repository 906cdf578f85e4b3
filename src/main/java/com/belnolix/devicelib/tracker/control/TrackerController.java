package com.belnolix.devicelib.tracker.control;

import com.belnolix.devicelib.base.control.manage.BleController;

/**
 * 功能：可穿戴设备业务调用控制
 */
public class TrackerController extends BleController {
}
