/*
 * Holds a cadence/speed calculator and a pending-data map per instance, a static session map
 * shared by all instances, and a converter from work-report packets to results.
 */
package cn.belnolix.hublink.protocol;

import cn.belnolix.hublink.protocol.bleset.HubCache;
import cn.belnolix.hublink.protocol.packet.HubWorkReportPacket902;
import cn.belnolix.hublink.protocol.result.HubWorkReportResult902;

import java.util.concurrent.ConcurrentHashMap;

public class HubDataProcessor {
    public final CadenceSpeedCalculator calculator;
    public final ConcurrentHashMap pendingData;
    public static final ConcurrentHashMap sessionMap;

    static {
        HubCache.getInstance();
        sessionMap = new ConcurrentHashMap();
    }

    public HubDataProcessor() {
        this.calculator = new CadenceSpeedCalculator();
        this.pendingData = new ConcurrentHashMap();
    }

    /**
     * Copies each packet field onto a new result, passing null as the constructor's first
     * argument; a null packet throws NullPointerException.
     */
    public static HubWorkReportResult902 toHubWorkReport(HubWorkReportPacket902 packet){
        HubWorkReportResult902 result = new HubWorkReportResult902(null, packet.hubId, packet.hubMac, packet.version, packet.magicData);
        result.temperature = packet.temperature;
        result.humidity = packet.humidity;
        result.armbandCount = packet.armbandCount;
        result.workTime = packet.workTime;
        result.reportSumCount = packet.reportSumCount;
        result.unReportSumTime = packet.unReportSumTime;
        return result;
    }



}
