/*
 * Groups protocol constant namespaces as five inner classes, HeadrTail, MinCmdID, cmd, key and
 * MsgType, none of which declares a member.
 */
package com.belnolix.devicelib.base.protocol.protocol;

/**
 * @Description : 协议宏定定义
 */
public class ProtocolMarco {

    public class HeadrTail {
    }

    public class MinCmdID {
    }

    public class cmd {
    }


    /**
     * @breif 实际协议数据包中数据的解析位置
     */
    public class key {
    }

    /**
     * @breif 解析数据后的数据包种类
     */
    public class MsgType {
    }


}
