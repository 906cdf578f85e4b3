/*
 * Gathers the non-real-time history decoded from a device into seven lists: sleep, steps, daily
 * totals, heart rate, sport-type counts, file info and pure step history. The constructor creates
 * each list empty, and the references are final, so callers add or clear entries in place rather
 * than replace lists. toString reports each list's size and then its full contents.
 */
package com.belnolix.devicelib.base.protocol.entity;

import java.util.ArrayList;

public class NrtDataTypeModel {

	public final ArrayList<SleepData> sleepList;

    public final ArrayList<StepData> stepList;

    public final ArrayList<DaysTotal> daysTotalList;

    public final ArrayList<HeartRateData> heartRateList;

    public final ArrayList<SportTypeCntEntity> sportTypeCntList;

    public final ArrayList<FileInfo> fileInfoList;

    public final ArrayList<PureStepHistoryData> pureStepHistoryList;


	public NrtDataTypeModel() {
        this.sleepList = new ArrayList<>();
        this.stepList = new ArrayList<>();
        this.daysTotalList = new ArrayList<>();
        this.heartRateList = new ArrayList<>();
        this.sportTypeCntList = new ArrayList<>();
        this.fileInfoList = new ArrayList<>();
        this.pureStepHistoryList = new ArrayList<>();
    }

    @Override
    public final String toString() {
        // Sizes are read first so the summary comes before the contents; an empty model prints
        // sizes of 0 and each list as [].
        int listsleepSize = this.sleepList.size();
        int liststepSize = this.stepList.size();
        int listdaysTotalSize = this.daysTotalList.size();
        int listHeartRateDataSize = this.heartRateList.size();
        int listSportTypeCntSize = this.sportTypeCntList.size();
        int listFileInfoSize = this.fileInfoList.size();
        int pureStepHistoryDataListSize = this.pureStepHistoryList.size();

        // Output spans two lines: the counts, then the contents in braces, ending with a newline.
        return "NrtDataTypeModel" +
                " listsleep.size:" + listsleepSize + ", liststep.size:" + liststepSize +
                ", listdaysTotal.size:" + listdaysTotalSize + ", listHeartRateData.size:" + listHeartRateDataSize +
                ", listSportTypeCntData.size:" + listSportTypeCntSize + ", listFileInfo.size:" + listFileInfoSize +
                ", pureStepHistoryDataList.size:" + pureStepHistoryDataListSize +
                "\n{" +
                "listsleep=" + sleepList +
                ", liststep=" + stepList +
                ", listdaysTotal=" + daysTotalList +
                ", listHeartRateData=" + heartRateList +
                ", listSportTypeCntData=" + sportTypeCntList +
                ", listFileInfo=" + fileInfoList +
                ", pureStepHistoryDataList=" + pureStepHistoryList +
                '}' + "\n";
    }


}
