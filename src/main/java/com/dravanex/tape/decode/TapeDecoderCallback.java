/*
 * Empty tape decoder callback interface that declares no methods.
 */
package com.dravanex.tape.decode;

public interface TapeDecoderCallback {
}
