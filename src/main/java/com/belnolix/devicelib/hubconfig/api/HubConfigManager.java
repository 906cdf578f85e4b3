/*
 * Routes protocol callbacks by dataType and cmdId, mostly to debug logging. Type 3 logs the
 * payload for cmdId 1 or a Long stamp for cmdId 2. Type 4 with cmdId 255 logs a parsed
 * NrtDataTypeModel. Some paths end in throw null, which raises NullPointerException. Other
 * combinations return silently.
 */
package com.belnolix.devicelib.hubconfig.api;

import com.belnolix.devicelib.base.api.Manager;
import com.belnolix.devicelib.base.protocol.entity.NrtDataTypeModel;
import com.belnolix.devicelib.utils.LogUtils;

/**
 * Description:Hub配置项
 */
public class HubConfigManager extends Manager {

    /**
     * 数据回调
     *
     * @param dataType 数据类型
     * @param cmdId    命令类型
     * @param data      内容，根据类型自己区分处理
     */
    @Override
    public final void onProtocolData(int dataType, int cmdId, Object data) {
        // Types -1 and 8 are rejected first, so nothing below runs for them.
        if (dataType == -1 || dataType == 8) {
            throw null;
        }

        if (dataType == 3) {
            if (cmdId == 1) {
                // A null data throws NullPointerException at toString.
                LogUtils.debug("HubConfigManager", "API\u6570\u636e",
                        "\u8bbe\u5907\u4e0a\u4f20\u652f\u6301\u7c7b\u578b==" + data.toString());
            } else if (cmdId == 2) {
                // For cmdId 2, data must be a Long. Any other type throws ClassCastException.
                long lastUtcStamp = (Long) data;
                LogUtils.debug("HubConfigManager", "API\u6570\u636e",
                        "\u8bbe\u5907\u4e0a\u4f20\u4e0a\u6b21\u540c\u6b65UTC ==" + lastUtcStamp);

                LogUtils.info("HubConfigManager", "\u8fde\u63a5",
                        "\u53ef\u4ee5\u5f80\u8bbe\u5907\u4e0b\u53d1\u6570\u636e\uff0c\uff0c\uff0c\u4e0a\u6b21\u540c\u6b65UTC=="
                        + lastUtcStamp);
                // Reached only after both log calls, so the stamp is logged before the exception
                // leaves the method.
                throw null;
            }
        } else if (dataType == 4) {// 历史数据
            if (cmdId == 255) {
                // instanceof is false for null, so a missing or differently typed payload returns
                // without logging.
                if (data instanceof NrtDataTypeModel) {
                    NrtDataTypeModel nrtDataTypeModel = (NrtDataTypeModel) data;
                    LogUtils.debug("HubConfigManager", "API\u6570\u636e",
                            "\u89e3\u6790\u597d\u7684\u5386\u53f2\u6570\u636e  " + nrtDataTypeModel.toString());

                }
            }
        } else if (dataType == 5) {
            // Any Integer payload ends in NullPointerException whatever its cmdId. Other payloads,
            // including null, return normally.
            if (data instanceof Integer) {
                throw null;
            }
        }
    }

}
