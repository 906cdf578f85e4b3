/*
 * Holder whose nested CmdID and Key classes declare no constants or members.
 */
package com.belnolix.devicelib.jump.protocol;

public class JumpMarco {

    public class CmdID {
    }

    public class Key {
    }
}
