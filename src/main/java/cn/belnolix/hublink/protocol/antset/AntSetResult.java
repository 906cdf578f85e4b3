/*
 * Result of an Ant set request; toString shows fixed zero or null text for every field except
 * isSuccess, the only live value.
 */
package cn.belnolix.hublink.protocol.antset;

public class AntSetResult {
    /** 是否成功 */
    public boolean isSuccess;

    @Override
    public final String toString() {
        return "AntSetResult{" +
                "hubId=0" +
                ", magicData='0'" +
                ", hubMac='null'" +
                ", version=0" +
                ", deviceId=0" +
                ", transType=0" +
                ", deviceType=0" +
                ", isSuccess=" + isSuccess +
                '}';
    }
}
