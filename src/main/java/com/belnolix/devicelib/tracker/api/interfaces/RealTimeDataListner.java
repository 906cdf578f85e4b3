package com.belnolix.devicelib.tracker.api.interfaces;

/**
 * 功能：实时数据监听回调函数
 */
public interface RealTimeDataListner {
    /**
     * 实时数据监听开启
     */
    void onRealTimeDataStart();

    /**
     * 实时数据监听关闭
     */
    void onRealTimeDataStop();
}
