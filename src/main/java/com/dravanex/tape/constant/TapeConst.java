/*
 * Declares the tape service UUID as an implicitly public static final interface constant.
 */
package com.dravanex.tape.constant;

import java.util.UUID;

public interface TapeConst {
    UUID SERVICE_UUID = UUID.fromString("0000fd00-0000-1000-8000-00805f9b34fb");
}
