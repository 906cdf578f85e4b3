/*
 * Carries one settings command: a type, device id, raw command text and the UUID it is written to.
 * toString joins them for logs.
 */
package cn.belnolix.hublink.protocol.bleset;

//蓝牙设置的回复指令对象
public class BleSetCmd {
    public int type;
    public long deviceId;
    public String cmd;//原始指令
    public String writeUUID; //写入指令对应的uuid

    @Override
    public String toString() {
        return
                "" + type +
                ", deviceId=" + deviceId +
                ", cmd='" + cmd + '\'' +
                ", writeUUID='" + writeUUID + '\'' +
                '}';
    }
}
