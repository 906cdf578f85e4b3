/*
 * Base holder for a growable list of boxed bytes that the send and receive containers extend; the
 * list reference is final, so it is filled or cleared in place.
 */
package com.belnolix.devicelib.base.protocol.entity;

import java.util.ArrayList;

public class DataContainer {

    /**
     * 包含的数据内容
     */
    public final ArrayList<Byte> byteList;
    public DataContainer() {
        this.byteList = new ArrayList<>();
    }


    @Override
    public String toString() {
        return "DataContainer{" +
                "byteList=" + byteList +
                '}';
    }
}
