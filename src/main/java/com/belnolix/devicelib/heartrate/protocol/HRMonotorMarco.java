/*
 * Holds two empty inner classes, Key and CmdID, with no constants declared.
 */
package com.belnolix.devicelib.heartrate.protocol;

public class HRMonotorMarco {

    public class Key {
    }

    public class CmdID {
    }

}
