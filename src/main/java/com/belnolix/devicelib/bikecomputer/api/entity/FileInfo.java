package com.belnolix.devicelib.bikecomputer.api.entity;

/**
 * Both fields are public and mutable. Only the int constructor sets fileSizeInKBytes; otherwise it
 * starts at 0, and fileName starts at null, which toString prints as fileName='null'.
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
        this.fileSizeInKBytes = size;
    }
}
