/*
 * Declares no callbacks, so an implementing class need provide no methods.
 */
package com.qn.device.listener;

public interface QNBleConnectionChangeListener {
}
