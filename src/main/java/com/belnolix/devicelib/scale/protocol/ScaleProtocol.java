/*
 * Inherits all CommonProtocol behavior without adding or overriding any member.
 */
package com.belnolix.devicelib.scale.protocol;

import com.belnolix.devicelib.base.protocol.CommonProtocol;

public class ScaleProtocol extends CommonProtocol {

}
