/*
 * Declares no methods, so implementing it only marks a type.
 */
package com.belnolix.devicelib.base.control.interfaces;

public interface DevOperation {


}
