/*
 * Stateless Medisans decoder with a no-argument constructor; MedisansBleServiceManager creates it
 * in initDecoder.
 */
package com.dravanex.scale.other.medisans.decode;

public class MedisansDecoderImpl implements MedisansDecoder {

    public MedisansDecoderImpl(){

    }
}
