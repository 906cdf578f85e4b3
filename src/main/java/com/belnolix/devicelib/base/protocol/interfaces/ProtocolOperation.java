package com.belnolix.devicelib.base.protocol.interfaces;

/**
 * @Description : 通信协议，控制通信的接口
 */
public interface ProtocolOperation {
}
