/*
 * Listener interface that declares no methods, so implementing it needs no code.
 */
package com.belnolix.devicelib.jump.api.interfaces;

public interface JumpDataListener {
}
