package com.belnolix.devicelib.base.protocol.interfaces;

/**
 * @brief app层解析数据，获取一组数据后的回调
 */
public interface ProtocolDataCallback {
    /**
     * @brief 解析后的数据回调
     */
    void onProtocolData(int type, int subType, Object data);
}
