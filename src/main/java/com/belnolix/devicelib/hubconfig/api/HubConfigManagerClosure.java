/*
 * Android Handler that dispatches each Message by what, then by arg1, and tests msg.obj's runtime
 * type. With what -1, arg1 1 and an Integer payload, it raises NullPointerException through throw
 * null. With what 8, each arg1 from 1 to 10 paired with its expected payload type does the same.
 * That exception surfaces on the thread of the Handler's Looper. Any other what, any unmatched
 * arg1, any mismatched payload or any null obj falls through to break and returns normally.
 */
package com.belnolix.devicelib.hubconfig.api;

import android.os.Handler;
import android.os.Message;

import com.belnolix.devicelib.base.protocol.entity.hubconfig.GetOrSetWifiSocketInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.HubIpInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.InternalOrExternalNetMode;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.LoginStatus;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiStaInfo;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiStatus;
import com.belnolix.devicelib.base.protocol.entity.hubconfig.WifiWorkingMode;

import java.util.List;

/**
 * hub 专用的回调
 */
class HubConfigManagerClosure extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        // The platform Handler's handleMessage is an empty hook, so this call has no effect on the
        // dispatch below.
        super.handleMessage(msg);
        if (msg == null) {
            return;
        }

        // Only what values -1 and 8 are handled. The switch has no default, so other values simply
        // return.
        switch (msg.what) {
            case -1:
                if (msg.arg1 == 1) {
                    if (msg.obj instanceof Integer) {
                        throw null;
                    }
                }
                break;
            case 8:
                // 获取hub数据
                switch (msg.arg1) {
                    // Each arg1 case checks msg.obj with instanceof, which is false for null, so a
                    // null obj just breaks.
                    case 1:
                        if (msg.obj instanceof LoginStatus) {
                            throw null;
                        }
                        break;
                    // arg1 2 is the only case that accepts two payload types, String or Integer.
                    // An object can match at most one of them.
                    case 2:
                        if (msg.obj instanceof String) {
                            throw null;
                        }
                        if (msg.obj instanceof Integer) {
                            throw null;
                        }
                        break;
                    case 3:
                        if (msg.obj instanceof WifiWorkingMode) {
                            throw null;
                        }
                        break;
                    case 4:
                        if (msg.obj instanceof WifiStaInfo) {
                            throw null;
                        }
                        break;
                    case 5:
                        if (msg.obj instanceof GetOrSetWifiSocketInfo) {
                            throw null;
                        }
                        break;
                    case 6:
                        if (msg.obj instanceof InternalOrExternalNetMode) {
                            throw null;
                        }
                        break;
                    case 7:
                        // Only byte arrays match here; other array types fall through to break.
                        if (msg.obj instanceof byte[]) {
                            throw null;
                        }
                        break;
                    case 8:
                        if (msg.obj instanceof HubIpInfo) {
                            throw null;
                        }
                        break;
                    case 9:
                        // Any List implementation matches, whatever its element type.
                        if (msg.obj instanceof List) {
                            throw null;
                        }
                        break;
                    case 10:
                        if (msg.obj instanceof WifiStatus) {
                            throw null;
                        }
                        break;
                    // arg1 values outside 1 to 10 return without any effect.
                    default:
                        break;
                }

                break;
        }
    }
}
