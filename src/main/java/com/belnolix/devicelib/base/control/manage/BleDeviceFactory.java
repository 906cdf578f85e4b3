package com.belnolix.devicelib.base.control.manage;

/**
 * Has no members beyond the implicit public no-argument constructor.
 */
public class BleDeviceFactory {
}
