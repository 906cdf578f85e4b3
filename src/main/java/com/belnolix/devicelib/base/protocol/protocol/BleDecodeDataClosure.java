/*
 * Runs one decode pass as a Runnable. The buffered received items are turned into an int array
 * using the stored decode mode, and the buffer is emptied. The decoder then parses that array, and
 * its parse callback, if one is set, is told the pass has finished.
 */
package com.belnolix.devicelib.base.protocol.protocol;

import com.belnolix.devicelib.base.protocol.applayer.AppLayerGroupData;

import java.util.ArrayList;

/**
 * @Description : 解析数据任务
 */
class BleDecodeDataClosure implements Runnable {

    public final BleDecodeData decoder;
    /**
     * Held by reference, so run empties the caller's own list rather than a copy.
     */
    public final ArrayList dataList;
    public final int decodeMode;

    public BleDecodeDataClosure(BleDecodeData decoder, ArrayList dataList, int decodeMode) {
        this.decoder = decoder;
        this.dataList = dataList;
        this.decodeMode = decodeMode;
    }

    @Override
    public final void run() {
        ArrayList dataList = this.dataList;
        BleDecodeData decoder = this.decoder;
        int[] data = BleDecodeData.convertToIntArray(dataList, decodeMode);
        // The list is cleared only after its items are copied into data, so parsing works from the
        // array alone; a null list is left as is.
        if (dataList != null) {
            dataList.clear();
        }
        decoder.parseReceivedData(data);
        // 解析完成后通知回调
        AppLayerGroupData.ParseRecieveDataCallback callback = decoder.callback;
        // onParseFinished fires after parseReceivedData returns, and only when a callback has been
        // assigned to the decoder.
        if (callback != null) {
            callback.onParseFinished();
        }
    }
}
