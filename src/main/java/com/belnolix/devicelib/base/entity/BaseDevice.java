/*
 * Empty base type that implements Serializable, so its instances can be written and read by Java
 * serialization.
 */
package com.belnolix.devicelib.base.entity;

import java.io.Serializable;

public class BaseDevice implements Serializable {

}
