package com.belnolix.devicelib.bikecomputer.api.interfaces;

/**
 * Description:获取FIT文件内容回调
 */
public interface GetFitFileDataCallback {

    /**
     * 数据读取完成,通知应用端
     */
    void onComplete();
}
