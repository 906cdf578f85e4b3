/*
 * Groups two empty inner classes, CmdID and Key, that declare no constants.
 */
package com.belnolix.devicelib.cadence.protocol;

public class CadenceMarco {

    public class CmdID {
    }

    public class Key {
    }

}
