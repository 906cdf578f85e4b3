/*
 * Empty class that declares no fields and no methods beyond the default constructor.
 */
package com.belnolix.devicelib.scale.protocol.protocol;

public class ScaleProtocolDecode {






}
