/*
 * Handles decoded tracker protocol callbacks in onProtocolData by switching on an event code and
 * then a message code, logging each payload under a shared data tag. Event 1 brings real-time
 * heart rate. Event 2 brings int command codes sent by the band. Event 3 brings the supported-type
 * text and the last sync UTC. Event 4 message 255 brings a history model. The battery, last-sync
 * and history branches end by throwing NullPointerException, so those calls never return normally.
 * Unmatched pairs are ignored.
 */
package com.belnolix.devicelib.tracker.api;

import com.belnolix.devicelib.base.api.Manager;
import com.belnolix.devicelib.base.protocol.entity.Array;
import com.belnolix.devicelib.base.protocol.entity.NrtDataTypeModel;
import com.belnolix.devicelib.base.protocol.entity.RTHeartRate;
import com.belnolix.devicelib.utils.LogUtils;

public class TrackerManager extends Manager {

    private static final String TAG = "TrackerManager";

    private static final String TAG_ANALYZE_DATA = "API数据";

    /**
     * Casts are unchecked, so each branch expects the payload type it casts to. Unboxing a null
     * payload with (int) or (long) throws NullPointerException.
     */
    @Override
    public void onProtocolData(int event, int Msg, Object object) {

        switch (event) {

            case -1:
                switch (Msg) {

                    // 读取电量返回
                    case 1:
                        // The instanceof guard lets a null or non-Integer payload fall through to
                        // break instead of reaching the throw.
                        if (object instanceof Integer) {
                            int batteryValue = (int) object;
                            // 回调对象为空，抛出空指针异常
                            throw new NullPointerException();
                        }
                        break;

                }
                break;

            case 1:
                switch (Msg) {

                    // 实时心率
                    case -1:
                        // A null payload passes the cast but makes toString throw
                        // NullPointerException on the next line.
                        RTHeartRate  rtHeartRate  = (RTHeartRate ) object;
                        LogUtils.info(TAG, TAG_ANALYZE_DATA,"实时心率 =="+rtHeartRate.toString());
                        break ;

                }
                break;

            case 2:
                switch (Msg) {

                    case 1:
                        // Event 2 messages 1 to 3 each expect an Integer command code, which is
                        // only logged.
                        int telType = (int) object;
                        LogUtils.info(TAG, TAG_ANALYZE_DATA,"手环发送找手机指令=="+telType);
                        break;
                    case 2:
                        int takePhotoType = (int) object;
                        LogUtils.info(TAG, TAG_ANALYZE_DATA,"手环发送拍照指令=="+takePhotoType);
                        break;
                    case 3:
                        // 播放音乐
                        int playMusicType = (int) object;
                        LogUtils.info(TAG, TAG_ANALYZE_DATA,"手环发送音乐指令=="+playMusicType);
                        break;

                }
                break;

                /*
                 * 历史数据上传
                 */
            case 3:
                switch (Msg) {
                    /*
                     * 解析到支持的类型
                     */
                    case 1:
                        // 支持类型
                        String supportString = object.toString();
                        // toString is called on the payload directly, so the payload must not be
                        // null.
                        LogUtils.info(TAG, TAG_ANALYZE_DATA,"手环上传支持类型=="+supportString);
                        break ;
                    /*
                     * 解析到上次同步的UTC
                     */
                    case 2:
                        // The cast unboxes a Long, so an Integer payload throws ClassCastException
                        // instead of widening.
                        long utc = (long) object;
                        LogUtils.info(TAG, TAG_ANALYZE_DATA,"手环上传上次同步UTC =="+utc);
                        LogUtils.error(TAG, "连接",  "可以往设备下发数据，，，上次同步UTC=="+utc);
                        // 获取上传的控制对象
                        Array.UploadCtrlSwitch uploadCtrlSwitch = new Array.UploadCtrlSwitch();
                        uploadCtrlSwitch.rtDataSetting = 1;
                        // 回调对象为空，抛出空指针异常
                        throw new NullPointerException();
                }
                break ;
            case 4:
                switch (Msg) {
                    case 255:
                        // Only an NrtDataTypeModel reaches the log and the throw; other payloads,
                        // including null, break quietly.
                        if (object instanceof NrtDataTypeModel){
                            NrtDataTypeModel nrtDataTypeModel = (NrtDataTypeModel) object;
                            LogUtils.info(TAG, TAG_ANALYZE_DATA,"解析好的历史数据  "+nrtDataTypeModel.toString());
                            throw new NullPointerException();
                        }
                        break;
                }
                break;
            case 5:
                if (object instanceof Integer) {
                    int value = (int) object;
                }
                break;
            default:
                break;
        }
    }







}
