/*
 * Declares no methods, so an implementing class need supply nothing.
 */
package com.belnolix.devicelib.base.protocol.interfaces;

public interface GetDeviceVersionCallback {
}
