/*
 * Extends the base callbacks with one method per parsed HubLink message, eighteen in all, so an
 * implementer must supply those plus the five inherited ones. Each of these methods takes the
 * matching Result902 object, except onRealTimeFist, which takes a RealTimeFistInfo. No method has
 * a default body, and none returns a value.
 */
package cn.belnolix.hublink.manager.impl;

import cn.belnolix.hublink.manager.base.impl.BaseListener;
import cn.belnolix.hublink.protocol.result.AntSetOverResult902;
import cn.belnolix.hublink.protocol.result.AntSetResult902;
import cn.belnolix.hublink.protocol.result.BikeResult902;
import cn.belnolix.hublink.protocol.result.BleBroadcastResult902;
import cn.belnolix.hublink.protocol.result.BleConnectedResult902;
import cn.belnolix.hublink.protocol.result.BleDataResult902;
import cn.belnolix.hublink.protocol.result.BleSetResultResult902;
import cn.belnolix.hublink.protocol.result.CadenceResult902;
import cn.belnolix.hublink.protocol.result.FecResult902;
import cn.belnolix.hublink.protocol.result.HeartBeatResult902;
import cn.belnolix.hublink.protocol.result.HeartRateResult902;
import cn.belnolix.hublink.protocol.result.HubWorkReportResult902;
import cn.belnolix.hublink.protocol.result.SkipResult902;
import cn.belnolix.hublink.protocol.result.SpeedResult902;
import cn.belnolix.hublink.protocol.result.ThirdAntResult902;
import cn.belnolix.hublink.protocol.result.WifiSetResult902;
import cn.belnolix.hublink.protocol.result.WifiSetResultResult902;
import cn.belnolix.hublink.protocol.result.fist.RealTimeFistInfo;

// HubLink 协议解析结果的回调
public interface HubListener extends BaseListener {

    void onHeartBeat(HeartBeatResult902 result);

    void onThirdAnt(ThirdAntResult902 result);

    void onCadence(CadenceResult902 result);

    void onHeartRate(HeartRateResult902 result);

    void onWifiSet(WifiSetResult902 result);

    void onBleConnected(BleConnectedResult902 result);


    void onAntSetOver(AntSetOverResult902 result);

    void onSkip(SkipResult902 result);

    void onSpeed(SpeedResult902 result);

    /**
     * Only callback here whose argument is not a Result902 type.
     */
    void onRealTimeFist(RealTimeFistInfo info);

    void onBleBroadcast(BleBroadcastResult902 result);

    void onWifiSetResult(WifiSetResultResult902 result);

    void onBleData(BleDataResult902 result);

    void onBleSetResult(BleSetResultResult902 result);

    void onBike(BikeResult902 result);

    void onFec(FecResult902 result);

    void onAntSet(AntSetResult902 result);

    /**
     * Receives HubWorkReportResult902, the type HubDataProcessor.toHubWorkReport builds from a
     * work-report packet.
     */
    void onHubWorkReport(HubWorkReportResult902 result);
}
