package com.belnolix.devicelib.heartrate.api;

import com.belnolix.devicelib.base.api.Manager;

/**
 * Description: 心率表
 */
public class HeartRateMonitorManager extends Manager {

    /**
     * api回调
     *
     * @param dataType 数据类型
     * @param cmdId 命令类型
     * @param data 内容，根据类型自己区分处理
     */
    @Override
    public final void onProtocolData(int dataType, int cmdId, Object data) {
    }


}
