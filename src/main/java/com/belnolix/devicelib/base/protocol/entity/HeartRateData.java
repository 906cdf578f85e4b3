/*
 * Heart-rate sample holding a UTC value, a time string and a rate, and ordered by UTC when sorted.
 */
package com.belnolix.devicelib.base.protocol.entity;

public class HeartRateData implements Comparable{
	public   long utc;
	public   String time;
	public   int heartRate;

	@Override
	public final int compareTo(Object another) {
		// Raw Comparable: the cast throws ClassCastException for any other type, and a null
		// argument throws NullPointerException.
		long other = ((HeartRateData)another).utc;
		// Comparing directly avoids the overflow that subtracting longs and casting the result to
		// int could cause; e.g. utc 5 against 9 gives -1.
		return this.utc < other ? -1 : (this.utc == other ? 0 : 1);
	}

	@Override
	public final String toString() {
		return "\nHeartRateData{" +
				"\nutc=" + utc +
				"\ntime=" + time +
				"\nheartRate=" + heartRate +
				"\n}\n";
	}
}
