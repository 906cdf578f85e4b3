/*
 * Holds a hub work report: temperature, humidity, armbandCount, workTime, reportSumCount and
 * unReportSumTime, added to the Result902 header and each read through a final getter.
 */
package cn.belnolix.hublink.protocol.result;

import java.io.Serializable;

public class HubWorkReportResult902 extends Result902 implements Serializable {
    public double temperature;
    public double humidity;
    public int armbandCount;
    public int workTime;
    public int reportSumCount;
    public int unReportSumTime;


    public HubWorkReportResult902() {
    }

    /**
     * There is no rssi parameter, so the inherited rssi stays 0, which is still inside the range
     * Result902.isValid accepts.
     */
    public HubWorkReportResult902(Long deviceId, Integer hubId, String hubMac, int version, int magicData) {
        super(deviceId, hubId, hubMac, version, magicData);
    }


    public final int getArmbandCount() {
        return armbandCount;
    }

    public final double getHumidity() {
        return humidity;
    }

    public final int getReportSumCount() {
        return reportSumCount;
    }

    public final double getTemperature() {
        return temperature;
    }

    public final int getUnReportSumTime() {
        return unReportSumTime;
    }

    public final int getWorkTime() {
        return workTime;
    }

    @Override
    public final String toString() {
        // Prints only hubId and hubMac from the header, leaving out deviceId, version and rssi,
        // then the six report fields.
        return "HubWorkReportResult902 [" +
                "hubId =" + hubId +
                ", hubMac =" + hubMac +
                ", temperature =" + temperature +
                ", humidity =" + humidity +
                ", armbandCount=" + armbandCount +
                ", workTime=" + workTime +
                ", reportSumCount=" + reportSumCount +
                ", unReportSumTime=" + unReportSumTime +
                "]";
    }
}
