/*
 * Puts a readiness gate and capability checks in front of commands sent to a kettlebell device,
 * using state learned from the device's own reports. onProtocolData hands each report to the base
 * first. It then stores the support entity from type 3 key 1 and marks the device ready, or, on
 * the transport version report (type 5 key 1), requests the support types and last sync time when
 * autoFetchSupport is on. Before readiness, sendToDevice lets only a few handshake commands
 * through. Once the support entity is known, it refuses reminder settings the device marks
 * unsupported. The expected order is therefore version report, support query, support reply, then
 * other commands.
 */
package com.belnolix.devicelib.kettlebell.protocol;

import android.util.Log;

import com.belnolix.devicelib.base.protocol.CommonProtocol;
import com.belnolix.devicelib.base.protocol.entity.DeviceSupportEntity;
import com.belnolix.devicelib.utils.LogUtils;

public class KettleBellProtocol extends CommonProtocol {

    private final String TAG = "KettleBellProtocol";

    /**
     * Null until the device answers type 3 key 1; while it is null, sendToDevice skips every
     * capability check.
     */
    public DeviceSupportEntity supportEntity = null;

    /**
     * Set only together with supportEntity, and nothing in this class sets it back to false.
     */
    public boolean deviceReady = false;// 设备通信准备就绪

    /**
     * When true, the version report triggers the two handshake queries; when false, the version
     * report only logs.
     */
    public boolean autoFetchSupport = true;

    public KettleBellProtocol() {

    }

    /**
     * entryType picks the command group and cmdid the command within it; a refused command only
     * logs and returns.
     */
    public final void sendToDevice(int entryType, int cmdid, Object data) {

        LogUtils.error(TAG, "APP--->DEV:", "应用层: " + "     cmdid==" + entryType + "  Key==" + cmdid);
        // 未就绪时仅放行部分指令
        boolean notActive = false;
        // Once deviceReady is true the flag stays false, and the switch below cannot block
        // anything because it only ever clears the flag.
        if (!deviceReady) {
            notActive = true;
        }
        switch (entryType) {
            // Entry 1 commands 17 and 18 pass before readiness, e.g. sendToDevice(1, 18, x) goes
            // on while sendToDevice(1, 5, x) is refused.
            case 1:
                if (cmdid == 18) {
                    notActive = false;
                }
                if (cmdid == 17) {
                    notActive = false;
                }
                break;
            // These are the two queries onProtocolData sends after the version report, so they
            // must pass before readiness or the handshake could never complete.
            case 3:
                if (cmdid == 2) {
                    notActive = false;
                }
                if (cmdid == 1) {
                    notActive = false;
                }
                break;
            // Every entry 5 command passes, whatever its cmdid.
            case 5:
                notActive = false;
                break;
        }
        if (!notActive) {
            // With no support entity yet, all capability checks are skipped and the command
            // continues as if supported. Once the entity is set, its remind field must be non-null
            // for the checks below.
            if (supportEntity != null) {
                switch (entryType) {
                    // Entry 2 commands are checked against the remind flags: cmdid 2 needs
                    // messageRemind, and a zero flag means unsupported, so the command is refused.
                    case 2: {
                        switch (cmdid) {
                            case 2: {
                                DeviceSupportEntity.RemindSupport supportRemind = supportEntity.remind;
                                if (supportRemind.messageRemind == 0) {
                                    Log.e(TAG, "设备不支持Android消息显示，下发无效");
                                }
                                if (supportRemind.messageRemind == 0) {
                                    LogUtils.error(TAG, "数据传输", "设备不支持");
                                    return;
                                }
                            }
                            break;
                            case 1: {
                                DeviceSupportEntity.RemindSupport supportRemind = supportEntity.remind;
                                // Refused only when both flags are zero; either telephone or
                                // callMsgShow alone is enough to send.
                                if (supportRemind.telephone == 0 && supportRemind.callMsgShow == 0) {
                                    Log.e(TAG, "设备不支持电话或来电提醒，下发无效");
                                    LogUtils.error(TAG, "数据传输", "设备不支持");
                                    return;
                                }
                            }
                            break;
                        }
                    }
                    break;
                    // Reminder settings: 5 needs alarmShow, 2 alarmRemind, 6 longSeat and 7
                    // drinkWater; other cmdids, including 17 and 18, are not checked.
                    case 1:/*设置Remind Start*/ {

                        switch (cmdid) {
                            case 5: {
                                DeviceSupportEntity.RemindSupport supportRemind = supportEntity.remind;
                                if (supportRemind.alarmShow == 0) {
                                    Log.e(TAG, "设备不支持闹钟信息展示，设置无效");
                                }

                                if (supportRemind.alarmShow == 0) {
                                    LogUtils.error(TAG, "数据传输", "设备不支持");
                                    return;
                                }
                            }
                            break;
                            case 3: {
                                DeviceSupportEntity.RemindSupport supportRemind = supportEntity.remind;
                                int drinkSupport = supportRemind.drinkWater;
                                int longSeatSupport = supportRemind.longSeat;
                                // Command 3 covers both reminders, so it is refused only when
                                // neither is supported; e.g. drinkWater 1 and longSeat 0 lets it
                                // through.
                                if (drinkSupport == 0 && longSeatSupport == 0) {
                                    Log.e(TAG, "设备不支持喝水提醒和久坐，设置无效");
                                    LogUtils.error(TAG, "数据传输", "设备不支持");
                                    return;
                                }
                            }
                            break;
                            case 2: {
                                DeviceSupportEntity.RemindSupport supportRemind = supportEntity.remind;
                                int alarmRemind = supportRemind.alarmRemind;
                                if (alarmRemind == 0) {
                                    Log.e(TAG, "设备不支持闹钟提醒，设置无效");
                                }
                                if (alarmRemind == 0) {
                                    LogUtils.error(TAG, "数据传输", "设备不支持");
                                    return;
                                }
                            }
                            break;

                            case 6: {
                                DeviceSupportEntity.RemindSupport supportRemind = supportEntity.remind;
                                int longSeat = supportRemind.longSeat;
                                if (longSeat == 0) {
                                    Log.e(TAG, "设备不支持久坐提醒，设置无效");
                                }
                                if (longSeat == 0) {
                                    LogUtils.error(TAG, "数据传输", "设备不支持");
                                    return;
                                }
                            }
                            break;
                            case 7: {
                                DeviceSupportEntity.RemindSupport supportRemind = supportEntity.remind;
                                int drinkSupport = supportRemind.drinkWater;
                                if (drinkSupport == 0) {
                                    Log.e(TAG, "设备不支持喝水提醒，设置无效");
                                }
                                if (drinkSupport == 0) {
                                    LogUtils.error(TAG, "数据传输", "设备不支持");
                                    return;
                                }
                            }
                            break;
                        }
                    }
                    break; /*设置Remind End*/
                }
            }
        } else {
            // Only reached before readiness for commands outside the handshake set.
            LogUtils.error(TAG, "数据传输", "设备通信未准备就绪，无法下发数据");
            return;
        }
        // 此处下发总是抛出空指针异常
        throw null;
    }

    @Override
    public final void onProtocolData(int entryType, int key, Object data) {
        // The base sees each report before this class updates its state, so base handling runs
        // while deviceReady still holds its old value.
        super.onProtocolData(entryType, key, data);
        switch (entryType) {
            case 3:
                if (key == 1) {
                    // The payload must be a DeviceSupportEntity. Storing it and setting
                    // deviceReady together opens the gate in sendToDevice and enables its
                    // capability checks.
                    supportEntity = (DeviceSupportEntity) data;
                    deviceReady = true;
                }
                break;
            case 5: {
                if (key == 1) {
                    // The payload must be an Integer here, or the cast throws.
                    int version = (Integer) data;
                    LogUtils.warn(TAG, "数据交互过程", "设备上传传输层版本号==" + version);
                    // Both queries pass the gate although deviceReady is still false, because
                    // entry 3 commands 1 and 2 are let through; the support reply then arrives as
                    // type 3 key 1 above.
                    if (autoFetchSupport) {
                        LogUtils.info(TAG, "数据交互过程", "APP获取设备支持类型");
                        sendToDevice(3, 1, null);
                        LogUtils.info(TAG, "数据交互过程", "APP获取上次同步是时间");
                        LogUtils.info(TAG, "连接", "APP获取上次同步是时间");
                        sendToDevice(3, 2, null);
                    }
                }
            }
            break;
            default:
                break;

        }
    }
}
