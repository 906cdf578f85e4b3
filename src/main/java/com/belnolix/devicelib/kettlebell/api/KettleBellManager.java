/*
 * Receives decoded kettlebell reports and logs them by entry type: the support types (3/1), the
 * last sync UTC (3/2), parsed history records (4/255) and an integer result (5). Other entry types
 * are ignored, as are type 4 and type 5 payloads of any other class.
 */
package com.belnolix.devicelib.kettlebell.api;

import com.belnolix.devicelib.base.api.Manager;
import com.belnolix.devicelib.base.protocol.entity.Array;
import com.belnolix.devicelib.base.protocol.entity.NrtDataTypeModel;
import com.belnolix.devicelib.utils.LogUtils;

public class KettleBellManager extends Manager {

    private String TAG = "KettleBellManager";

    public KettleBellManager() {

    }

    // 回调函数
    @Override
    public final void onProtocolData(int entryType, int key, Object data) {
        String from = "API数据";
        switch (entryType) {
            case 3: {
                if (key == 1) {
                    // Needs a non-null payload, since toString is called on it directly.
                    LogUtils.info(TAG, from, "手环上传支持类型==" + data.toString());
                } else if (key == 2) {
                    // The payload must be a Long holding a UTC value; any other class makes the
                    // cast throw.
                    long utc = (Long) data;
                    LogUtils.info(TAG, from, "手环上传上次同步UTC ==" + utc);
                    LogUtils.error(TAG, "连接", "可以往设备下发数据，，，上次同步UTC==" + utc);
                    Array.UploadCtrlSwitch model = new Array.UploadCtrlSwitch();
                    model.rtDataSetting = 1;
                    // 此处总是抛出空指针异常
                    throw null;
                }
            }
            break;
            case 4: {
                if (key == 255 && data instanceof NrtDataTypeModel) {
                    LogUtils.info(TAG, from, "解析好的历史数据  " + ((NrtDataTypeModel) data).toString());
                    // 此处总是抛出空指针异常
                    throw null;
                }
            }
            break;
            case 5:
                // Only Integer payloads are read; anything else is skipped without logging.
                if (data instanceof Integer) {
                    int result = (int) data;
                }
                break;
            default:
                break;

        }
    }

}
