package com.dravanex.scale.ota.jieli;

/**
 * Listens to a firmware update of a scale.
 */
public interface OtaListener {
}
