/*
 * Holds no state; toString always prints getOrSet false and internalOrExternalNetMode null, for
 * every instance.
 */
package com.belnolix.devicelib.base.protocol.entity.hubconfig;

import androidx.annotation.NonNull;

public class GetOrSetInternalOrExternalNetMode {

    public GetOrSetInternalOrExternalNetMode() {

    }


    /*--------------------------------------------------- 方法和函数定义 --------------------------------------------------*/

    @NonNull
    @Override
    public final String toString() {
        // Only literals are joined here, so the output never changes between instances.
        return "GetOrSetInternalOrExternalNetMode{" +
                "getOrSet=false" +
                ", internalOrExternalNetMode=null" +
                '}';
    }
}
