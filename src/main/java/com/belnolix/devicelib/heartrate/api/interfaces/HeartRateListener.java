/*
 * Empty interface that declares no methods for implementers.
 */
package com.belnolix.devicelib.heartrate.api.interfaces;

public interface HeartRateListener {
}
