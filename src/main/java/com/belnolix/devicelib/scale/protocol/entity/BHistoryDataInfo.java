/*
 * Fieldless value type whose toString returns one fixed text with null history fields.
 */
package com.belnolix.devicelib.scale.protocol.entity;

public class BHistoryDataInfo {

    public BHistoryDataInfo() {
    }

    @Override
    public String toString() {
        return "BHistoryDataInfo [historyTime=null, historyData=null]";
    }
}
