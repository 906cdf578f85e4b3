/*
 * Holds no state; toString always returns fixed text reporting getOrSet false, needPwd false and
 * pwd as the quoted word null, whatever the instance.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public class GetOrSetHubPwd {

    public GetOrSetHubPwd() {

    }


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        // Built only from literals, so every instance prints the same text and no field is read.
        return "GetOrSetHubPwd{" +
                "getOrSet=false" +
                ", needPwd=false" +
                ", pwd='null'" +
                '}';
    }
}
