/*
 * Holds one NrtDataTypeModel, created with the object and fixed by final, and a parse callback
 * that stays null until assigned; ClearHistoryDataCallback adds no required methods.
 */
package com.belnolix.devicelib.base.protocol.protocol;

import com.belnolix.devicelib.base.protocol.applayer.AppLayerGroupData;
import com.belnolix.devicelib.base.protocol.entity.NrtDataTypeModel;
import com.belnolix.devicelib.base.protocol.interfaces.ClearHistoryDataCallback;

/**
 * @brief 解析并制作 非实时传输数据
 */
public class BleDecodeNrtData implements ClearHistoryDataCallback {

    public final NrtDataTypeModel dataModel = new NrtDataTypeModel();
    public AppLayerGroupData.ParseRecieveDataCallback callback = null;

}
