/*
 * Receives decoded scale protocol callbacks in onProtocolData, which switches on an event code and
 * then a message code and mostly logs the payload under a shared data tag. Each pair fixes the
 * payload type. Event 6 brings stable data or history lists. Event 1002 brings parsed weight,
 * history, fat, user, device-info or time values. Event 1003 confirms sync steps. The event 1002
 * time message turns an int count of seconds into a formatted device time. Several branches throw
 * NullPointerException instead of returning, so the caller gets an exception for those pairs.
 */
package com.belnolix.devicelib.scale.api;

import android.os.Handler;
import android.os.Message;

import com.belnolix.devicelib.base.api.Manager;
import com.belnolix.devicelib.base.protocol.entity.ScaleStableData;
import com.belnolix.devicelib.scale.protocol.entity.BHistoryDataInfo;
import com.belnolix.devicelib.scale.protocol.entity.BUserFatInfo;
import com.belnolix.devicelib.scale.protocol.entity.BUserInfo;
import com.belnolix.devicelib.scale.protocol.entity.ScaleInfo;
import com.belnolix.devicelib.scale.protocol.entity.Time;
import com.belnolix.devicelib.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScaleManager extends Manager {


    private static final String TAG = "ScaleManager";

    private static final String TAG_ANALYZE_DATA = "API数据";


    private Handler mOutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // 回调对象为空，抛出空指针异常
            throw new NullPointerException();
        }
    };


    /**
     * Casts are unchecked, so the payload must have the type each pair casts to, or a
     * ClassCastException is thrown. Any pair not listed just breaks and is ignored.
     */
    @Override
    public void onProtocolData(int event, int msg, Object object) {
        switch (event) {
            case 6:
                switch (msg) {
                    case 1:
                        LogUtils.warn(TAG, TAG_ANALYZE_DATA, "新协议秤上传的稳定数据==" + (ScaleStableData) object);
                        break;
                    case 2:
                        // The payload must be a non-null List, since toString is called on it
                        // directly.
                        LogUtils.warn(TAG, TAG_ANALYZE_DATA, "新协议秤上传的历史数据==" + ((List) object).toString());
                        break;
                    case 3:
                        if (object instanceof Float) {
                            // 实时体重暂不处理
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 1002:
                switch (msg) {
                    case 2:
                        LogUtils.info(TAG, TAG_ANALYZE_DATA, "解析好的稳定体重==" + (Float) object);
                        break;


                    case 7:
                        LogUtils.info(TAG, TAG_ANALYZE_DATA, "解析好的历史数据==" + ((BHistoryDataInfo) object).toString());
                        break;


                    case 3:
                        LogUtils.info(TAG, TAG_ANALYZE_DATA, "解析好的脂肪数据==" + ((BUserFatInfo) object).toString());
                        break;


                    case 5:
                        List<BUserInfo> usersList = (List<BUserInfo>) object;
                        LogUtils.info(TAG, TAG_ANALYZE_DATA, "解析好的用户信息==" + object.toString());
                        // An empty list skips the loop and breaks normally. A non-empty list
                        // throws on its first element, so later users are never visited.
                        if (usersList != null && usersList.size() > 0) {
                            for (BUserInfo info : usersList) {
                                // 回调对象为空，抛出空指针异常
                                throw new NullPointerException();
                            }
                        }
                        break;


                    case 4:
                        LogUtils.info(TAG, TAG_ANALYZE_DATA, "解析好的设备信息==" + ((ScaleInfo) object).toString() + "-------");
                        break;


                    case 6:
                        // Unboxing needs a non-null Integer payload; a null payload throws
                        // NullPointerException here.
                        int itemTime = (int) object;
                        Time time = new Time(0);
                        // timeStamp keeps the raw seconds, not the millisecond value used for
                        // formatting below.
                        time.timeStamp = itemTime;
                        // The int holds seconds and is widened and scaled to milliseconds.
                        long timeStamp = itemTime * 1000L;
                        // The value goes through a String and back via new Long, so it ends as the
                        // same milliseconds; for example, 90 seconds becomes 90000 ms.
                        String stampS = "" + timeStamp;
                        String formatTime = null;
                        // SimpleDateFormat uses the device's default time zone, so the same stamp
                        // formats differently across zones.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //（24小时制）
                        Date date = new Date(new Long(stampS));
                        formatTime = sdf.format(date);
                        time.formatTime = formatTime;
                        LogUtils.info(TAG, TAG_ANALYZE_DATA, "设备时间" + time.toString() + "-------");
                        break;

                    default:
                        break;
                }
                break;

            // Messages 1, 2, 3 and 5 log a success text and then throw; any other message breaks
            // normally.
            case 1003:
                switch (msg) {
                    case 1:
                        LogUtils.info(TAG, TAG_ANALYZE_DATA, "同步时间成功");
                        // 回调对象为空，抛出空指针异常
                        throw new NullPointerException();

                    case 2:
                        LogUtils.info(TAG, TAG_ANALYZE_DATA, "同步用戶信息成功");
                        throw new NullPointerException();

                    case 3:
                        LogUtils.info(TAG, TAG_ANALYZE_DATA, "同步单位成功");
                        throw new NullPointerException();

                    case 5:
                        LogUtils.info(TAG, TAG_ANALYZE_DATA, "指定用戶信息成功");
                        throw new NullPointerException();

                }
                break;

            default:
                break;
        }

    }

}
