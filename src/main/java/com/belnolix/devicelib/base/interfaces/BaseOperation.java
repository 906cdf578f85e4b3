/*
 * Declares an interface with no methods, so any class may implement it without adding code.
 */
package com.belnolix.devicelib.base.interfaces;

public interface BaseOperation {
}
