/*
 * Empty interface with no methods; implementers need to provide nothing.
 */
package com.belnolix.devicelib.scale.api.interfaces;

public interface ScaleNewProtocolDataListener {

}
