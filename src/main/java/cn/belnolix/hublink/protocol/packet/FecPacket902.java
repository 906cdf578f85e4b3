/*
 * Decodes one FE-C equipment record from a hub frame. parse first reads the common header (device
 * type, sub-type, a four-byte device id and the page id at offset 6). It then fills only the
 * fields of that page, taking the eight page bytes at offsets 6 to 13 and the signal byte at 14.
 * Fields of other pages keep their values, which are 0 on a fresh object, and pages other than
 * 0x10, 0x19 and 0x12 decode no data.
 */
package cn.belnolix.hublink.protocol.packet;

import cn.belnolix.hublink.utils.HexUtil;

import java.math.BigDecimal;

/**
 * FecPacket，FE-C 设备数据
 */
public class FecPacket902 extends AbstractPacket902 {

    /**
     * Page ID : 0x10 page
     */
    public double fecSpeed;               // 速度
    public int heartRate;                 // 心率
    public long deviceId;
    public int deviceType;
    public int subType;
    public int pageId;
    /**
     * Page ID : 0x12 page
     */
    public double fecMetabolism;          // 代谢当量
    public double calorieBurn;            // 卡路里
    /**
     * Page ID : 0x19 page
     */
    public int fecCadence;
    public int fecSumPower;
    public int fecInstantPower;
    public int bikePowerCheck;
    public int resistanceCheck;
    public int userSetCheck;
    public double fecStatus;
    public int rssi;

    public FecPacket902(byte[] header, byte[] rfidBytes) {
        super(header, rfidBytes);
    }

    @Override
    public final void parse(byte[] bytes) {
        deviceType = bytes[0] & 0xFF;
        subType = bytes[1] & 0xFF;
        deviceId = HexUtil.bytesToLong(bytes[2], bytes[3], bytes[4], bytes[5]);
        pageId = bytes[6] & 0xFF;
        // 未知 page 时 rssi 取第 6 字节
        int index = 6;
        switch (pageId) {
            case 0x10:
                byte[] pageInfo = new byte[8];
                System.arraycopy(bytes, 6, pageInfo, 0, pageInfo.length);
                // Speed is the little-endian 16-bit value in page bytes 4 and 5, and the factor
                // 0.001*3600/1000 = 0.0036 converts it. For example, 2778 gives 10.0008, which is
                // rounded half-up to one decimal as 10.0.
                int value = (pageInfo[4] & 0xFF) + ((pageInfo[5] & 0xFF) << 8);
                BigDecimal bd = new BigDecimal(value * 0.001 * 3600 / 1000).setScale(1,
                        BigDecimal.ROUND_HALF_UP);
                fecSpeed = bd.doubleValue();
                heartRate = (pageInfo[6] & 0xFF);
                index = 14;
                break;
            case 0x19:
                // A cadence byte of 255 is stored as 0.
                fecCadence = (bytes[8] & 0xFF);
                if (fecCadence == 255) {
                    fecCadence = 0;
                }
                fecSumPower = (bytes[9] & 0xFF) + ((bytes[10] & 0xFF) << 8);
                // Instantaneous power is 12 bits: byte 11 plus the low nibble of byte 12. So bytes
                // 0x2C,0x31 give 0x12C = 300, and bits 0x10, 0x20 and 0x40 of that same byte 12
                // become the three 0/1 flags below.
                fecInstantPower = (bytes[11] & 0xFF) + ((bytes[12] & 0x0F) << 8);
                bikePowerCheck=(bytes[12] & 0x10)==0?0:1;
                resistanceCheck=(bytes[12] & 0x20)==0?0:1;
                userSetCheck=(bytes[12] & 0x40)==0?0:1;
                index = 14;
                break;
            case 0x12:
                // Both page 0x12 values map 65535 to 0. Otherwise metabolism is divided by 100 and
                // calories by 10, so 450 gives 4.5 and 1234 gives 123.4.
                fecMetabolism = (bytes[8] & 0xFF) + ((bytes[9] & 0xFF) << 8);
                if (fecMetabolism == 65535) {
                    fecMetabolism = 0;
                }else{
                    fecMetabolism=fecMetabolism/100;
                }
                calorieBurn = (bytes[10] & 0xFF) + ((bytes[11] & 0xFF) << 8);
                if (calorieBurn == 65535) {
                    calorieBurn = 0;
                }else{
                    calorieBurn=calorieBurn/10;
                }
                fecStatus = (bytes[13] & 0xFF);
                index = 14;
                break;
        }
        // rssi keeps the byte signed, so 0xC4 is stored as -60 rather than 196.
        rssi = bytes[index];
    }

    @Override
    public final String toString() {
        return "FecPacket902 [hubId=" + hubId + ", hubMac =" + hubMac +", deviceId  =" + deviceId + ", deviceType  =" + deviceType + ", " +
                "pageId =" + pageId + ", fecSpeed =" + fecSpeed + ", heartRate =" + heartRate + ", fecMetabolism =" + fecMetabolism +
                ", calorieBurn =" + calorieBurn +", bikePowerCheck="+bikePowerCheck+", resistanceCheck="+resistanceCheck+", userSetCheck="+userSetCheck+", fecSumPower =" + fecSumPower + ", fecInstantPower =" + fecInstantPower +
                ", fecCadence =" + fecCadence +", rssi=" + rssi +"]";
    }
}
