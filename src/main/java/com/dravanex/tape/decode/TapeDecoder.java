/*
 * Marker interface for tape decoders; it declares no methods, and TapeDecoderImpl implements it.
 */
package com.dravanex.tape.decode;

public interface TapeDecoder {

}
