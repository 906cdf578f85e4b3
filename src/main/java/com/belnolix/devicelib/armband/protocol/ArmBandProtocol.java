/*
 * Extends the common protocol with the wristband's handshake and send gating. Incoming data first
 * passes to CommonProtocol. Command 5 key 1 (transport-layer version) then triggers queries for
 * the device's supported types and its last sync time, and the supported-types reply under command
 * 3 key 1 stores deviceSupport and sets deviceReady. sendCommand reads that shared state: until
 * deviceReady is set it lets through only a short list of handshake commands, and once
 * deviceSupport is known it refuses reminder and notification settings the device reports it
 * cannot handle.
 */
package com.belnolix.devicelib.armband.protocol;

import android.util.Log;

import com.belnolix.devicelib.base.protocol.CommonProtocol;
import com.belnolix.devicelib.base.protocol.entity.DeviceSupportEntity;
import com.belnolix.devicelib.utils.LogUtils;

public class ArmBandProtocol extends CommonProtocol {

    /**
     * 手环支持类型：询所有支持类型
     */
    public DeviceSupportEntity deviceSupport = null;
    /**
     * Stays false until the supported-types reply arrives. While it is false, sendCommand blocks
     * everything except commands 1/17, 1/18, 3/1, 3/2 and any command 5.
     */
    public boolean deviceReady = false;
    /**
     * When cleared, a transport version report no longer triggers the support and last-sync
     * queries, so deviceReady is not set by this path.
     */
    public boolean needSupportQuery = true;

    @Override
    public void onProtocolData(int cmdID, int key, Object value) {
        // The base class handles the data first, so its handling runs before this subclass's own
        // switch.
        super.onProtocolData(cmdID,key,value);

        switch (cmdID){
            case 3:
                optionCommonKey(key,value);
                break;
            case 5:
                if (key == 1) {
                    LogUtils.debug("ArmBandProtocol", "数据交互过程", "设备上传传输层版本号==" + ((Integer) value).intValue());
                    if (needSupportQuery) {
                        LogUtils.info("ArmBandProtocol", "数据交互过程", "APP获取设备支持类型");
                        // Both queries pass sendCommand's readiness gate even though deviceReady
                        // is still false at this point, because 3/1 and 3/2 are on its allowed
                        // list.
                        sendCommand(3, 1, null);
                        LogUtils.info("ArmBandProtocol", "数据交互过程", "APP获取上次同步是时间");
                        LogUtils.info("ArmBandProtocol", "连接", "APP获取上次同步是时间");
                        sendCommand(3, 2, null);
                    }
                }
                break;
            default:
                break;
        }

    }

    private void optionCommonKey(int key, Object value){
        switch (key){
            case 1:
            {
                // The value must be a DeviceSupportEntity or the cast throws. A null value is
                // stored and still marks the device ready, which makes sendCommand skip its
                // support checks.
                deviceSupport = ((DeviceSupportEntity)value);
                deviceReady = true;
                break;
            }
            default:
                break;
        }
    }

    public void sendCommand(int CmdID, int Key, Object value){
        LogUtils.error("ArmBandProtocol", "APP--->DEV:", "应用层:      cmdid=="+CmdID+"  Key=="+Key);
        // Starts as blocked when the device is not ready, and the switch below clears it for
        // handshake commands. Example: before readiness, sendCommand(3, 2, null) clears the flag
        // and continues, while sendCommand(1, 2, null) keeps it true and returns after logging.
        boolean checkCmdKey = !deviceReady;
        switch (CmdID)
        {
            case 1:{
                switch (Key)
                {
                    case 18:
                        checkCmdKey = false;
                        break;
                    case 17:
                        checkCmdKey = false;
                        break;
                    default:
                        break;
                }
            }break;
            case 3:{
                switch (Key)
                {
                    case 2:
                        checkCmdKey = false;
                        break;
                    case 1:
                        checkCmdKey = false;
                        break;
                    default:
                        break;
                }
            }break;
            case 5:
                checkCmdKey = false;
                break;
            default:
                break;
        }
        if(checkCmdKey){
            LogUtils.error("ArmBandProtocol","数据传输","设备通信未准备就绪，无法下发数据");
            return;
        }
        // Capability checks run only once the supported-types reply has been stored; with
        // deviceSupport null every command passes straight through. A zero in the relevant
        // RemindSupport field means unsupported and makes the method return early.
        if(deviceSupport!=null){
            DeviceSupportEntity.RemindSupport mRemindSupport = deviceSupport.remind;
            switch (CmdID){
                case 1:{
                    switch (Key){
                        case 2:
                            int alarmRemind = mRemindSupport.alarmRemind;
                            if(alarmRemind == 0){
                                Log.e("ArmBandProtocol",  "设备不支持闹钟提醒，设置无效");
                            }
                            if(alarmRemind == 0){
                                LogUtils.error("ArmBandProtocol","数据传输","设备不支持");
                                return;
                            }
                            break;
                        case 3:
                            int sittingTime = mRemindSupport.longSeat;
                            int drinkTime = mRemindSupport.drinkWater;
                            // Blocks only when both reminders are unsupported: longSeat 1 with
                            // drinkWater 0 passes, while both 0 returns.
                            if(drinkTime == 0 && sittingTime == 0){
                                Log.e("ArmBandProtocol",  "设备不支持喝水提醒和久坐，设置无效");
                                LogUtils.error("ArmBandProtocol","数据传输","设备不支持");
                                return;
                            }
                            break;
                        case 5:
                            int alarmShow = mRemindSupport.alarmShow;
                            if(alarmShow == 0){
                                Log.e("ArmBandProtocol",  "设备不支持闹钟信息展示，设置无效");
                            }
                            if(alarmShow == 0){
                                LogUtils.error("ArmBandProtocol","数据传输","设备不支持");
                                return;
                            }
                            break;
                        case 6:
                            int longSeat = mRemindSupport.longSeat;
                            if(longSeat == 0){
                                Log.e("ArmBandProtocol",  "设备不支持久坐提醒，设置无效");
                            }
                            if(longSeat == 0){
                                LogUtils.error("ArmBandProtocol","数据传输","设备不支持");
                                return;
                            }
                            break;
                        case 7:
                            int drinkWater = mRemindSupport.drinkWater;
                            if(drinkWater == 0){
                                Log.e("ArmBandProtocol",  "设备不支持喝水提醒，设置无效");
                            }
                            if(drinkWater == 0){
                                LogUtils.error("ArmBandProtocol","数据传输","设备不支持");
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }break;
                case 2:{
                    switch (Key){
                        case 1:
                            int telephone = mRemindSupport.telephone;
                            int callMsgShow = mRemindSupport.callMsgShow;
                            // The same rule applies to calls: either telephone or callMsgShow
                            // being non-zero lets the command through.
                            if(telephone == 0 && callMsgShow == 0){
                                Log.e("ArmBandProtocol",  "设备不支持电话或来电提醒，下发无效");
                                LogUtils.error("ArmBandProtocol","数据传输","设备不支持");
                                return;
                            }
                            break;
                        case 2:
                            int messageRemind = mRemindSupport.messageRemind;
                            if(messageRemind == 0){
                                Log.e("ArmBandProtocol",  "设备不支持Android消息显示，下发无效");
                            }
                            if(messageRemind == 0){
                                LogUtils.error("ArmBandProtocol","数据传输","设备不支持");
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }break;
                default:
                    break;
            }
        }
        throw new NullPointerException();
    }
}
