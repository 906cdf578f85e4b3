/*
 * Decodes a hub work report of at least 21 bytes. Six values are read through
 * ProtocolCodec.bytesToInt: five from four-byte groups and armbandCount from the single byte at
 * offset 8.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.protocol.common.ProtocolCodec;

/**
 * @description: 获取hub 的当前工作状态
 */
public class HubWorkReportPacket902 extends AbstractPacket902 {
    public double temperature;
    public double humidity;
    public int armbandCount;
    public int workTime;
    public int reportSumCount;
    public int unReportSumTime;

    public HubWorkReportPacket902(byte[] header, byte[] rfidBytes) {
        super(header, rfidBytes);
    }

    @Override
    public final void parse(byte[] data) {
        // Temperature and humidity arrive in tenths, so a raw 253 becomes 25.3. The three counters
        // after armbandCount are stored unscaled.
        temperature = ProtocolCodec.bytesToInt(data[0], data[1], data[2], data[3]) * 1.0 / 10.0;
        humidity = ProtocolCodec.bytesToInt(data[4], data[5], data[6], data[7]) * 1.0 / 10.0;
        armbandCount = ProtocolCodec.bytesToInt(data[8]);
        workTime = ProtocolCodec.bytesToInt(data[9], data[10], data[11], data[12]);
        reportSumCount = ProtocolCodec.bytesToInt(data[13], data[14], data[15], data[16]);
        unReportSumTime = ProtocolCodec.bytesToInt(data[17], data[18], data[19], data[20]);
    }

    @Override
    public final String toString() {
        return "HubWorkReportPacket902 [hubId =" + hubId + ", hubMac =" + hubMac +", temperature =" + temperature + ", humidity =" + humidity +
                ", armbandCount=" + armbandCount + ", workTime=" + workTime + ", reportSumCount=" + reportSumCount + ", unReportSumTime=" + unReportSumTime + "]";
    }

}
