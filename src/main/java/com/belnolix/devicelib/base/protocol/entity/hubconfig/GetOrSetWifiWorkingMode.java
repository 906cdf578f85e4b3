/*
 * Holds no state; toString always prints getOrSet false and wifiWorkingMode null, for every
 * instance.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public class GetOrSetWifiWorkingMode {

    public GetOrSetWifiWorkingMode() {

    }


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        // Built only from literals, so every instance prints the same text.
        return "GetOrSetWifiWorkingMode{" +
                "getOrSet=false" +
                ", wifiWorkingMode=null" +
                '}';
    }
}
