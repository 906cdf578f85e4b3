/*
 * Declares no members at all, so any class can implement it freely.
 */
package com.belnolix.devicelib.scale.api.interfaces;

public interface ScaleOldProtocolDataListener {

}
