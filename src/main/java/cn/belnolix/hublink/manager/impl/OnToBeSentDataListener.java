/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package cn.belnolix.hublink.manager.impl;

public interface OnToBeSentDataListener {
}
