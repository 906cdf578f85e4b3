/*
 * Empty class that declares no fields or methods and holds no state.
 */
package com.belnolix.devicelib.scale.protocol.protocol;

public class OldScaleAnalyzer {

}
