/*
 * Serializable entity with no fields, so instances carry no data.
 */
package com.belnolix.devicelib.jump.api.entity;

import java.io.Serializable;

public class JumpPrimitivData implements Serializable {
}
