package com.belnolix.devicelib.base.protocol.protocol;

import com.belnolix.devicelib.base.protocol.applayer.AppLayerGroupData;

import java.util.ArrayList;

/**
 * @Description : 应用层数据解析
 * An application-layer packet is [cmd id][version] followed by keys, each
 * [key][length: 9 bits in two bytes][value], as BleDecodeRtData reads them.
 */
public class BleDecodeData {

    // app层解析数据的回调
    public AppLayerGroupData.ParseRecieveDataCallback callback;

    /**
     * The queued bytes of one packet as unsigned values (0 to 255).
     */
    public static int[] convertToIntArray(ArrayList dataList, int decodeMode) {
        if (dataList == null) {
            return new int[0];
        }
        int[] data = new int[dataList.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = ((Number) dataList.get(i)).intValue() & 0xFF;
        }
        return data;
    }

    /**
     * Hands each key of the packet to the callback as (cmd id, key, value bytes).
     */
    public final void parseReceivedData(int[] rcvBuffer) {
        if (rcvBuffer == null || rcvBuffer.length < 2) {
            return;
        }
        int cmdId = rcvBuffer[0];
        int position = 2;
        while (position + 3 <= rcvBuffer.length) {
            int key = rcvBuffer[position];
            int length = ((rcvBuffer[position + 1] & 0x01) << 8) | rcvBuffer[position + 2];
            int start = position + 3;
            int end = Math.min(start + length, rcvBuffer.length);
            int[] value = new int[end - start];
            System.arraycopy(rcvBuffer, start, value, 0, value.length);
            if (callback != null) {
                callback.onReceiveData(cmdId, key, value);
            }
            position = start + length;
        }
    }
}
