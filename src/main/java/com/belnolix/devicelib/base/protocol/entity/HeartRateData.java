package com.belnolix.devicelib.base.protocol.entity;

public class HeartRateData implements Comparable{
	public   long utc;
	public   String time;
	public   int heartRate;

	@Override
	public final int compareTo(Object another) {
		// Orders records by ascending utc; the argument must be a HeartRateData or the cast
		// throws.
		return (int) (this.utc - ((HeartRateData)another).utc);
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
