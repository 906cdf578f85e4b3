/*
 * Pairs a byte array with a declared data length for encoded data; the no-argument constructor
 * sets the length to 0 and the array to null.
 */
package com.belnolix.devicelib.base.protocol.entity;

import java.util.Arrays;

public class EncodeDataType
{
	public int dataLength;
	public byte[] bytes;

	public EncodeDataType()
	{
		dataLength = 0;
		bytes = null;
	}


	@Override
	public final String toString() {
		// Arrays.toString prints the word null when bytes is unset.
		return "EncodeDataType{" +
				"dataLegth=" + dataLength +
				", bytes=" + Arrays.toString(bytes) +
				'}';
	}

	public EncodeDataType(int length)
	{
	}
}
