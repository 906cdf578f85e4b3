/*
 * Holds two empty non-static inner classes, CmdID and Key, without any constants.
 */
package com.belnolix.devicelib.scale.protocol.protocol;

public class ScaleMarco {

    /**
     * 命令ID
     */
    public class CmdID {

    }

    /**
     * 协议Key
     */
    public class Key {

    }



}
