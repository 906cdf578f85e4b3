/*
 * Empty interface that declares no callback methods for implementers.
 */
package com.belnolix.devicelib.cadence.api.interfaces;

public interface CadenceListener {
}
