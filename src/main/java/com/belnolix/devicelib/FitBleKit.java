/*
 * Declares an empty public class with no fields or methods.
 */
package com.belnolix.devicelib;

public class FitBleKit {
}
