/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package com.belnolix.devicelib.cadence.protocol;

public class CadenceModel {
}
