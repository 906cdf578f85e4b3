package com.belnolix.devicelib.bikecomputer.api.entity;

/**
 * Both fields are public and mutable. Neither constructor sets them, so fileSizeInKBytes starts at
 * 0 and fileName at null, which toString prints as fileName='null'.
 */
public class FileInfo {

    /**
     * 文件大小 单位KB
     */
    public int fileSizeInKBytes;

    /**
     * 文件名
     */
    public String fileName;

    public FileInfo() {
    }

    @Override
    public final String toString() {
        return "FileInfo{" +
                "fileSizeInKBytes=" + fileSizeInKBytes +
                ", fileName='" + fileName + '\'' +
                '}';
    }

    public FileInfo(int size) {
    }
}
