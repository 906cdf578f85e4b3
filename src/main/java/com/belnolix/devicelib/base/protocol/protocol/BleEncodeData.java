package com.belnolix.devicelib.base.protocol.protocol;

import com.belnolix.devicelib.base.protocol.entity.EncodeDataType;

import java.util.ArrayList;

/**
 * @Description : 分包数据组包封装
 */
public class BleEncodeData {

    /**
     * @brief 封装 数据长度 和 所有的数据，加入发送列表
     * @param bleSendDataList 发送列表
     * @param sendByteList 所有的数据
     * @param sendByteListSize 数据长度
     */
    public static void addEncodeData(ArrayList bleSendDataList,byte[] sendByteList,int sendByteListSize){
        // Each call adds one entry per send, and bleSendDataList keeps the order in which entries
        // were added.
        EncodeDataType encodeData = new EncodeDataType(0);
        encodeData.dataLength = sendByteListSize;
        encodeData.bytes = sendByteList;

        bleSendDataList.add(encodeData);
    }
}
