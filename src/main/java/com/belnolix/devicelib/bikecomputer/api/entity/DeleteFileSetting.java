/*
 * Holds no fields; toString always returns one fixed text naming a file name and two delete flags.
 */
package com.belnolix.devicelib.bikecomputer.api.entity;

/**
 * Description:删除文件条件
 */
public class DeleteFileSetting {

    @Override
    public final String toString() {
        return "FileToDeleteSetting{fileName='null', deleteHistory=false, deleteFile=false}";
    }
}
