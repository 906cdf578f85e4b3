package com.belnolix.devicelib.bikecomputer.protocol;

import com.belnolix.devicelib.base.protocol.CommonProtocol;
import com.belnolix.devicelib.utils.LogUtils;

/**
 * Description:码表协议解析
 */
public class BikeComputerProtocol extends CommonProtocol {

    /**
     * This is a constant true, so the logging branch below always runs.
     */
    public final boolean DEBUG = true;


    /**
     * 数据接收
     *
     * @param dataType 数据类型
     * @param cmdId    命令类型
     * @param data      输入参数
     */
    @Override
    public final void onProtocolData(int dataType, int cmdId, Object data) {
        // The superclass handles the data first; everything after this only writes log output.
        super.onProtocolData(dataType, cmdId, data);
        if (DEBUG) {
            // Only dataType 5 with cmdId 1 is logged. In that case data must be an Integer: another
            // type throws ClassCastException, and null throws NullPointerException when unboxed.
            if (dataType == 5) {
                switch (cmdId) {
                    case 1:
                        LogUtils.warn("BikeComputerProtocol", "\u6570\u636e\u4ea4\u4e92\u8fc7\u7a0b",
                                "\u8bbe\u5907\u4e0a\u4f20\u4f20\u8f93\u5c42\u7248\u672c\u53f7==" + ((Integer) data).intValue());
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
