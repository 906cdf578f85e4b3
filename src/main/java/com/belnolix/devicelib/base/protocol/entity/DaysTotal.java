/*
 * Serializable record of one day's totals: a UTC value, a step count, a kcal count and a time
 * string.
 */
package com.belnolix.devicelib.base.protocol.entity;

import java.io.Serializable;

public class DaysTotal implements Serializable {
	public   int utc;
	public   int totalStep;
	public   int totalKcal;
	public   String time; 
	
	  @Override
	  public final String toString() {
	        // time is wrapped in single quotes, so a null time prints as 'null'.
	        return "DaysTotal{" +
	                "utc=" + utc +
	                ", totalStpe=" + totalStep +
	                ", totalKcl=" + totalKcal +
	                ", time='" + time + '\'' +
	                '}';
	  }

}
