/*
 * Controls traffic on the wearable's settings channel according to what the device says it
 * supports. Incoming responses reach the base class first. A command 3, key 1 reply then stores
 * the support record, and a command 5, key 1 version report can automatically ask for that record
 * and for the last sync time. Until the record arrives, sendData lets only a few setup commands
 * through. After that, several reminder commands are refused when their support flag is zero.
 */
package com.belnolix.devicelib.tracker.protocol;

import android.util.Log;

import com.belnolix.devicelib.base.protocol.CommonProtocol;
import com.belnolix.devicelib.base.protocol.entity.DeviceSupportEntity;
import com.belnolix.devicelib.utils.LogUtils;

/**
 * 功能：可穿戴设备的参数设置通道数据封装
 */
public class TrackerProtocol extends CommonProtocol {

	/**
	 * 是否已收到设备支持类型
	 */
	public boolean supportReceived = false;
	/**
	 * 收到传输层版本号后是否自动获取设备支持类型和上次同步时间
	 */
	public boolean autoQuerySupport = true;


	/**
	 * 数据与指令是否支持的记录
	 */
	public DeviceSupportEntity deviceSupport = null;

	/**接收到蓝牙层处理涉及的数据响应**/
	@Override
	public final void onProtocolData(int cmdID, int keyValue, Object
		dataValue) {
		// The base class sees every response before the fields below change.
		super.onProtocolData(cmdID, keyValue, dataValue);
		switch (cmdID) {
			case 3:
				// 设备支持类型响应
				if (keyValue == 1) {
					// A null payload leaves deviceSupport null but still sets supportReceived, so
					// later sends pass with no feature checks.
					deviceSupport = (DeviceSupportEntity) dataValue;
					supportReceived = true;
				}
				break;
			case 5:
				// 设备上传传输层版本号
				if (keyValue == 1) {
					// The cast unboxes the payload, so it must be a non-null Integer or this line
					// throws.
					LogUtils.warn("TrackerProtocol", "数据交互过程", "设备上传传输层版本号==" + (int) dataValue);
					if(autoQuerySupport) {
						LogUtils.info("TrackerProtocol", "数据交互过程", "APP获取设备支持类型");
						// Both queries are on sendData's not-ready allow list, so they go out
						// before any support record exists.
						sendData(3, 1, null);
						LogUtils.info("TrackerProtocol", "数据交互过程", "APP获取上次同步是时间");
						LogUtils.info("TrackerProtocol", "连接", "APP获取上次同步是时间");
						sendData(3, 2, null);
					}
				}
				break;
		}
	}

	/**
	 * 发送数据或者控制指令，下发前检查设备是否就绪以及是否支持该功能
	 */
	public final void sendData(int cmdID, int keyValue, Object dataValue) {
		LogUtils.error("TrackerProtocol", "APP--->DEV:", "应用层:      cmdid==" + cmdID + "  Key==" + keyValue);
		// Example: before support arrives, command 1 key 17 clears notReady and continues, command
		// 1 key 2 stays blocked and returns below, and any key under command 5 passes.
		boolean notReady = !this.supportReceived;
		if(notReady) {
			// 部分特殊命令在设备未就绪时也可下发
			if(cmdID == 3) {
				if (keyValue == 1)
					notReady = false;
				if(keyValue == 2)
					notReady = false;
			} else if(cmdID == 1) {
				if (keyValue == 18)
					notReady = false;
				if (keyValue == 17)
					notReady = false;
			} else if(cmdID == 5) {
				notReady = false;
			}
		}
		if(notReady) {
			LogUtils.error("TrackerProtocol", "数据传输", "设备通信未准备就绪，无法下发数据");
			return;
		}
		// 是否支持特定功能判断
		DeviceSupportEntity mDeviceSupport = this.deviceSupport;
		// Checks run only once a support record exists and only for the listed command and key
		// pairs; any other pair passes untouched.
		if (mDeviceSupport != null) {
			if (cmdID == 1) {
				switch (keyValue) {
					case 2: // 闹钟提醒
						if (mDeviceSupport.remind.alarmRemind == 0) {
							Log.e("TrackerProtocol", "设备不支持闹钟提醒，设置无效");
							LogUtils.error("TrackerProtocol", "数据传输", "设备不支持");
							return;
						}
						break;
					case 3: // 喝水提醒和久坐提醒
						int drinkWater = mDeviceSupport.remind.drinkWater;
						int sitLong = mDeviceSupport.remind.longSeat;
						// Blocked only when both flags are zero, so drinkWater 1 with longSeat 0
						// still passes. Keys 6 and 7 each check a single flag.
						if (drinkWater == 0 && sitLong == 0) {
							Log.e("TrackerProtocol", "设备不支持喝水提醒和久坐，设置无效");
							LogUtils.error("TrackerProtocol", "数据传输", "设备不支持");
							return;
						}
						break;
					case 5: // 闹钟信息展示
						if (mDeviceSupport.remind.alarmShow == 0) {
							Log.e("TrackerProtocol", "设备不支持闹钟信息展示，设置无效");
							LogUtils.error("TrackerProtocol", "数据传输", "设备不支持");
							return;
						}
						break;
					case 6: // 久坐提醒
						if (mDeviceSupport.remind.longSeat == 0) {
							Log.e("TrackerProtocol", "设备不支持久坐提醒，设置无效");
							LogUtils.error("TrackerProtocol", "数据传输", "设备不支持");
							return;
						}
						break;
					case 7: // 喝水提醒
						if (mDeviceSupport.remind.drinkWater == 0) {
							Log.e("TrackerProtocol", "设备不支持喝水提醒，设置无效");
							LogUtils.error("TrackerProtocol", "数据传输", "设备不支持");
							return;
						}
						break;
				}
			} else if (cmdID == 2) {
				switch (keyValue) {
					case 1: // 电话或来电提醒
						int callRemind = mDeviceSupport.remind.telephone;
						int msgRemind = mDeviceSupport.remind.callMsgShow;
						// Same rule as key 3: either telephone or callMsgShow being nonzero is
						// enough to send.
						if (callRemind == 0 && msgRemind == 0) {
							Log.e("TrackerProtocol", "设备不支持电话或来电提醒，下发无效");
							LogUtils.error("TrackerProtocol", "数据传输", "设备不支持");
							return; // 设备不支持就不做反应
						}
						break;
					case 2: // Android消息显示
						if (mDeviceSupport.remind.messageShow == 0) {
							Log.e("TrackerProtocol", "设备不支持Android消息显示，下发无效");
							LogUtils.error("TrackerProtocol", "数据传输", "设备不支持");
							return;
						}
						break;
				}
			}
		}
		throw null;
	}
}
