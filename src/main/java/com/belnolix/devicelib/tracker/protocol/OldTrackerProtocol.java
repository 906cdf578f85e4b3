/*
 * Handles responses for older wearables on top of CommonProtocol. The command 4, key 255 response
 * is logged as closing the history data channel, and every other response is passed straight to
 * the base class.
 */
package com.belnolix.devicelib.tracker.protocol;

import com.belnolix.devicelib.base.control.entity.DeviceUUID;
import com.belnolix.devicelib.base.protocol.CommonProtocol;
import com.belnolix.devicelib.utils.LogUtils;

/**
 * 功能：基于旧版本低功耗蓝牙通信协议的便携设备专有协议层
 */
public class OldTrackerProtocol extends CommonProtocol {

    /**
     * 接收蓝牙层处理的响应
     */
    @Override
    public final void onProtocolData(int cmdID, int keyValue, Object
            dataValue) {
        if (cmdID == 4 && keyValue == 255) {
            LogUtils.info("OldTrackerProtocol", "协议层", "旧手环关闭历史数据通道");
            new DeviceUUID("0000fc00-0000-1000-8000-00805f9b34fb", "0000fc20-0000-1000-8000-00805f9b34fb");
            throw null;
        }
        super.onProtocolData(cmdID, keyValue, dataValue);
    }
}
