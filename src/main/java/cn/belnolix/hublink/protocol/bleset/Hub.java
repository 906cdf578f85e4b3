/*
 * Holds the state of one hub as public mutable fields with no validation. BleSetSender.buildPacket
 * reads hubId, version and hubName to build frame headers, HubCache uses hubUpdateTime to expire
 * entries, and BleDeviceRegistry links devices to instances of this class.
 */
package cn.belnolix.hublink.protocol.bleset;

import cn.belnolix.hublink.utils.HexUtil;

/**
 * 枢纽实体
 */
public class Hub {
    /**
     * Written big-endian into four header bytes of each settings packet.
     */
    public int hubId;//枢纽id
    /**
     * Cast to one header byte, so only its low 8 bits are sent.
     */
    public int version;//版本号
    /**
     * Parsed by ProtocolCodec.hexToBytes as colon-separated hex; building a packet needs at least
     * six fields.
     */
    public String hubName;//枢纽名称
    public byte[] hubRemarksBytes;
    public String hubRemarks;
    public String port;
    public int networkSign;
    public String softwareInfo;//软件版本
    public String hardwareInfo;//硬件版本
    public String limitBleName; //仅限连接的蓝牙名
    public String limitUUID; //  仅限连接的uuid
    public int hubDataSource;//枢纽数据来源
    public int hubPower;//枢纽电量
    public double sendFrequency;//上报频率
    /**
     * Milliseconds compared with System.currentTimeMillis. HubCache drops the hub once this value
     * is more than 60 seconds old.
     */
    public long hubUpdateTime; //更新时间
    public int activeStatus;//激活状态
    public int openHubConnectModeStatus;
    public int hubConnectMode;//枢纽联网模式
    public int magicData;//--枢纽校验帧魔法数据
    public Object sender;//每一个枢纽的发送器

    public Hub() {}

    @Override
    public final String toString() {
        return "" +
                "" + hubId +
                ", version=" + version +
                "" + hubName  +
                "', hubRemarks=" +  HexUtil.toHex(hubRemarksBytes) +
                "" + hubRemarks  +
                "', port='" + port + '\'' +
                ", networkSign=" + networkSign +
                ", softwareInfo='" + softwareInfo + '\'' +
                ", hardwareInfo='" + hardwareInfo + '\'' +
                ", limitBleName='" + limitBleName + '\'' +
                ", limitUUID='" + limitUUID + '\'' +
                ", hubDataSource=" + hubDataSource +
                ", hubPower=" + hubPower +
                ", sendFrequency=" + sendFrequency +
                ", hubUpdateTime=" + hubUpdateTime +
                ", activeStatus=" + activeStatus +
                ", openHubConnectModeStatus=" + openHubConnectModeStatus +
                ", sendBleDeviceToHubStatus=" + 0 +
                ", hubConnectMode=" + hubConnectMode +
                ", magicData=" + magicData +
                ", sender=" + sender +
                ", netProtocolType=" + null +
                '}';
    }

    public Hub(int i) {}
}
