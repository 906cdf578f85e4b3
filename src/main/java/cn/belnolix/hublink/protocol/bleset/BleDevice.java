/*
 * Records one Bluetooth device's connection flag and its linked Hub.
 * BleDeviceRegistry.updateConnection sets both together, attaching the hub on connect and clearing
 * it on disconnect.
 */
package cn.belnolix.hublink.protocol.bleset;

public class BleDevice {
    public boolean connected;  //蓝牙是否已连接
    public Hub hub; //关联的枢纽

    @Override
    public final String toString() {
        return "BleDevice{" +
                "bleName='" + null + '\'' +
                ", deviceId=" + 0 +
                ", serverUUID='" + null + '\'' +
                ", serverUUIDType=" + 0 +
                ", notityUUID='" + null + '\'' +
                ", writeUUID='" + null + '\'' +
                ", hub=" + hub + "" +
                connected +
                '}';
    }
}
