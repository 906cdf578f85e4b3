/*
 * Empty callback interface for the tape service manager, declaring no methods.
 */
package com.dravanex.tape.decode;

public interface TapeServiceManagerCallBack {
}
