/*
 * Holds synced history in four raw, publicly mutable lists for sleep, steps, daily totals and
 * heart rate. Each list starts empty, so toString works without null checks.
 */
package com.belnolix.devicelib.tracker.api.entity;

import java.util.ArrayList;

/**
 * 功能：历史数据实体
 */
public class HistoryDataEntity {

	public ArrayList listSleep = new ArrayList<>();
	public ArrayList listStep = new ArrayList<>();
	public ArrayList listDaysTotal = new ArrayList<>();
	public ArrayList listHeartRateData = new ArrayList<>();

	@Override
	public final String toString() {
		// Sizes come first, then the full contents.
		return "HistoryDataEntity listsleep.size:" + listSleep.size() + ", liststep.size:" + listStep.size() + ", listdaysTotal.size:" + listDaysTotal.size() + ", listHeartRateData.size:" + listHeartRateData.size() + "\n{" + "listsleep=" + listSleep + ", liststep=" + listStep + ", listdaysTotal=" + listDaysTotal + ", listHeartRateData=" + listHeartRateData + "}" + "\n";
	}
}
