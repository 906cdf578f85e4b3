/*
 * Holds the end of an ANT setting step as one uploadStatus code on top of the Result902 header,
 * and prints that code before the base fields.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class AntSetOverResult902 extends Result902 implements Serializable {
    /**
     * It is public and also read through getUploadStatus, and it reads 0 until a caller assigns
     * it.
     */
    public int uploadStatus;

    public AntSetOverResult902() {
    }

    public AntSetOverResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }

    public final int getUploadStatus() {
        return uploadStatus;
    }

    @Override
    public final String toString() {
        return "AntSetOverResult902{uploadStatus=" + uploadStatus + "} " + super.toString();
    }
}
