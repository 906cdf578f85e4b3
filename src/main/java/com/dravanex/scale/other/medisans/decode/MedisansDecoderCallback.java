/*
 * Empty decoder callback interface with no methods, implemented by MedisansBleServiceManager.
 */
package com.dravanex.scale.other.medisans.decode;

public interface MedisansDecoderCallback {
}
