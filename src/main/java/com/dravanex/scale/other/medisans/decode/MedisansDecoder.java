/*
 * Marker interface for Medisans decoders; it declares no methods, and MedisansDecoderImpl
 * implements it.
 */
package com.dravanex.scale.other.medisans.decode;

public interface MedisansDecoder {
}
