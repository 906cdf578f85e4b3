/*
 * Holds two history record lists, one for steps and one for heart rate, which stay the same list
 * objects because the fields are final.
 */
package com.belnolix.devicelib.armband.api.entity;

import java.util.ArrayList;

public class HistoryDataEntity {

    public final ArrayList pureStepHistoryDataList = new ArrayList();
    public final ArrayList listHeartRateData = new ArrayList();//心率

    @Override
    public String toString() {
        // With both lists empty, the text shows size:0 twice and [] for each list.
        return "NrtDataTypeModel "+ "pureStepHistoryDataList" +
                ".size:" + pureStepHistoryDataList.size() +
                ", listHeartRateData" + ".size:" + listHeartRateData.size() +
                " data" + ":\n" + "{" + "pureStepHistoryDataList=" + pureStepHistoryDataList +
                ", listHeartRateData=" + listHeartRateData + "}\n";
    }
}
