package com.belnolix.devicelib.cadence.api;

import com.belnolix.devicelib.base.api.Manager;

/**
 * Description: 踏频 API功能类
 */
public class CadenceManager extends Manager {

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
