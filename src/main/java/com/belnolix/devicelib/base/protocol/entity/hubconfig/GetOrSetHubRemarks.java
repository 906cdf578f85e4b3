/*
 * Holds no state; toString always reports getOrSet as false and remarks as null, for every
 * instance.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class GetOrSetHubRemarks {

    public GetOrSetHubRemarks() {

    }


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        // Arrays.toString of a null array yields the text null, so the remarks part always prints
        // as null rather than listing bytes.
        return "GetOrSetHubRemarks{" +
                "getOrSet=false" +
                ", remarks=" + Arrays.toString((byte[]) null) +
                '}';
    }
}
