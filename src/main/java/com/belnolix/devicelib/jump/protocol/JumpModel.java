/*
 * Class with no fields, constructors or methods beyond the defaults from Object.
 */
package com.belnolix.devicelib.jump.protocol;

public class JumpModel {
}
