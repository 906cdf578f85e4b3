/*
 * Decodes real-time records from an int receive buffer in which basePosition points at the record
 * type. parseRealTimeData fills one of two reused holders, either motion totals or steps with
 * frequency. dispatchControlCommand forwards a command's op value. Both pass the result to
 * callback.onReceiveData with the caller's index and the record type as sub-type, and callback
 * must be set before a matching record arrives, since it is called without a null check.
 */
package com.belnolix.devicelib.base.protocol.protocol;

import com.belnolix.devicelib.base.protocol.applayer.AppLayerGroupData;
import com.belnolix.devicelib.base.protocol.entity.Array;
import com.belnolix.devicelib.utils.LogUtils;

/**
 * @Description : 实时数据解析
 */
public class BleDecodeRtData {

    // 实时运动数据（总步数、总距离、总卡路里）
    public final Array.RtData rtData = new Array.RtData();
    // 实时运动数据（总步数、频率)
    public final Array.RtStepFrequencyData stepFrequencyData = new Array.RtStepFrequencyData();
    // app层解析数据的回调
    public AppLayerGroupData.ParseRecieveDataCallback callback = null;

    /**
     * @brief 解析并制作 实时传输数据
     */
    public final void parseRealTimeData(int index, int basePosition, int operate, int[] rcvBuffer) {
        // The record type at basePosition selects the layout; any type other than 1 or 2 returns
        // without a callback.
        switch (rcvBuffer[basePosition]) {
            case 1:// 实时运动数据（总步数、总距离、总卡路里）
                if (operate == 9) {
                    // Type 1 needs operate 9. Each total is a big-endian 24-bit value over three
                    // elements: 0x00, 0x12, 0x34 gives (0<<16)+(0x12<<8)+0x34 = 4660.
                    int totalSteps = (rcvBuffer[basePosition + 3] << 16) +
                            (rcvBuffer[basePosition + 4] << 8) +
                            rcvBuffer[basePosition + 5];
                    // rtData is one object overwritten by every packet, so a receiver that keeps
                    // it sees later values.
                    rtData.totalSteps = totalSteps;

                    int totalDistance = (rcvBuffer[basePosition + 6] << 16) +
                            (rcvBuffer[basePosition + 7] << 8) +
                            rcvBuffer[basePosition + 8];
                    rtData.totalDistance = totalDistance;


                    int totalCalorieInOneDecimal = (rcvBuffer[basePosition + 9] << 16) +
                            (rcvBuffer[basePosition + 10] << 8) +
                            rcvBuffer[basePosition + 11];
                    // Integer division drops the tenths: a raw 1234 (0x00, 0x04, 0xD2) stores 123.
                    int totalCalorie = totalCalorieInOneDecimal / 10;
                    rtData.totalCalorie = totalCalorie;

                    callback.onReceiveData(index, 1, rtData);
                }
                break;
            case 2:// 实时运动数据（总步数、频率)
                // Type 2 needs operate 4; steps span offsets 3 to 5, and the frequency is the
                // single element at offset 6.
                if (operate == 4) {
                    int currentTotalSteps = (rcvBuffer[basePosition + 3] << 16) +
                            (rcvBuffer[basePosition + 4] << 8) +
                            rcvBuffer[basePosition + 5];
                    stepFrequencyData.currentTotalSteps = currentTotalSteps;

                    int stepFrequency = rcvBuffer[basePosition + 6];
                    stepFrequencyData.stepFrequency = stepFrequency;

                    callback.onReceiveData(index, 2, stepFrequencyData);
                }
                break;
        }
    }

    /**
     * @brief 解析并制作 设备到APP的控制指令数据
     */
    public final void dispatchControlCommand(int index, int basePosition, int operate, int[] rcvBuffer) {
        // Types 1, 2 and 3 each need operate 1 and forward only the element at offset 3, boxed as
        // Integer, with the type as sub-type.
        switch (rcvBuffer[basePosition]) {
            case 1:// 找手机
                if (operate == 1) {
                    Integer op = rcvBuffer[basePosition + 3];
                    callback.onReceiveData(index, 1, op);
                    LogUtils.info("BleDecodeRtData", "数据交互过程", " 设备发送找手机控制指令  op==" + rcvBuffer[basePosition + 3]);
                }
                break;
            case 2://拍照
                if (operate == 1) {
                    Integer op = rcvBuffer[basePosition + 3];
                    callback.onReceiveData(index, 2, op);
                    LogUtils.info("BleDecodeRtData", "数据交互过程", " 设备发送拍照控制指令  op==" + rcvBuffer[basePosition + 3]);
                }
                break;
            case 3://控制音乐
                if (operate == 1) {
                    // Music logs before the callback while types 1 and 2 log after it, so a
                    // throwing callback skips the log only for those two.
                    LogUtils.info("BleDecodeRtData", "数据交互过程", " 设备发送音乐控制指令  op==" + rcvBuffer[basePosition + 3]);
                    Integer op = rcvBuffer[basePosition + 3];
                    callback.onReceiveData(index, 3, op);
                }
                break;
            default:
                break;
        }
    }

}
