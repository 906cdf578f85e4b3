/*
 * CommonProtocol subclass for jump devices that overrides nothing, so every call reaches the base.
 */
package com.belnolix.devicelib.jump.protocol;

import com.belnolix.devicelib.base.protocol.CommonProtocol;

public class JumpProtocol extends CommonProtocol {
}
