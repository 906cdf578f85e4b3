/*
 * Describes one file by its name, the name's length and its size in kilobytes.
 */
package com.belnolix.devicelib.base.protocol.entity;

public class FileInfo {
	public int fileNameLength = 0;
	public int fileSizeInKBytes = 0;
	public String fileName;

	public FileInfo() {
	}

	@Override
	public final String toString() {
		// fileName is wrapped in single quotes, so a null name prints as 'null'.
		return "FileInfo{" +
				"fileNameLength=" + fileNameLength +
				", fileSizeInKBytes=" + fileSizeInKBytes +
				", fileName='" + fileName + '\'' +
				'}';
	}

	public FileInfo(int length) {
	}
}
