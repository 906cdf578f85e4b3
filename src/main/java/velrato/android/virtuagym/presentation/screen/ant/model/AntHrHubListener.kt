/*
 * Hub listener that only logs each hub callback under the tag "Ant Hub Listener" and keeps no
 * state. onHeartBeat and onHeartRate are the only overrides left open; all the others are final,
 * so a subclass can change only those two. onHeartBeat turns the hub status into ANT and BLE flags
 * just for its log line. The two raw-data callbacks hex-encode their bytes before logging.
 */
package velrato.android.virtuagym.presentation.screen.ant.model

import android.util.Log
import cn.belnolix.hublink.manager.entity.AccessType
import cn.belnolix.hublink.manager.impl.HubListener
import cn.belnolix.hublink.protocol.result.AntSetOverResult902
import cn.belnolix.hublink.protocol.result.AntSetResult902
import cn.belnolix.hublink.protocol.result.BikeResult902
import cn.belnolix.hublink.protocol.result.BleBroadcastResult902
import cn.belnolix.hublink.protocol.result.BleConnectedResult902
import cn.belnolix.hublink.protocol.result.BleDataResult902
import cn.belnolix.hublink.protocol.result.BleSetResultResult902
import cn.belnolix.hublink.protocol.result.CadenceResult902
import cn.belnolix.hublink.protocol.result.FecResult902
import cn.belnolix.hublink.protocol.result.HeartBeatResult902
import cn.belnolix.hublink.protocol.result.HeartRateResult902
import cn.belnolix.hublink.protocol.result.HubWorkReportResult902
import cn.belnolix.hublink.protocol.result.SkipResult902
import cn.belnolix.hublink.protocol.result.SpeedResult902
import cn.belnolix.hublink.protocol.result.ThirdAntResult902
import cn.belnolix.hublink.protocol.result.WifiSetResult902
import cn.belnolix.hublink.protocol.result.WifiSetResultResult902
import cn.belnolix.hublink.protocol.result.fist.RealTimeFistInfo
import cn.belnolix.hublink.utils.HexUtil

/**
 * A subclass that needs heart-rate data overrides onHeartRate, and may also override onHeartBeat;
 * it cannot change any other callback.
 */
open class AntHrHubListener : HubListener {

    /**
     * antOn and bleOn are null when the result is null. Any other status value
     * makes both false.
     */
    override fun onHeartBeat(heartBeatResult: HeartBeatResult902?) {
        // Status 0 means ANT only, 1 means BLE only and 2 means both are on.
        val antOn = heartBeatResult?.hubOnOrOff?.let { it == 0 || it == 2 }
        // Examples: status 2 gives antOn true and bleOn true; status 1 gives antOn false and bleOn
        // true.
        val bleOn = heartBeatResult?.hubOnOrOff?.let { it == 1 || it == 2 }
        // The flags are only logged; they are not stored or passed on.
        Log.i("Ant Hub Listener", "onDecodeHeartBeatResult ant on: $antOn : ble on: $bleOn : heartBeatResult: $heartBeatResult")
    }

    /**
     * Final and log-only, like every callback from here down except onHeartRate.
     */
    final override fun onThirdAnt(thirdAntResult: ThirdAntResult902?) {
        Log.i("Ant Hub Listener", "onDecodeThirdAntResult: $thirdAntResult")
    }

    /**
     * The log text reads "onConnectSuccess", not the method name, so searching the logs needs that
     * text.
     */
    final override fun onFinished() {
        Log.i("Ant Hub Listener", "onConnectSuccess")
    }

    final override fun onCadence(cadenceResult: CadenceResult902?) {
        Log.i("Ant Hub Listener", "onDecodeCadenceResult: $cadenceResult")
    }

    /**
     * Open, so subclasses can act on heart-rate results; this base version only logs them.
     */
    override fun onHeartRate(heartRateResult: HeartRateResult902?) {
        Log.i("Ant Hub Listener", "onDecodeHeartRateResult: $heartRateResult")
    }

    final override fun onWifiSet(wifiSetResult: WifiSetResult902?) {
        Log.i("Ant Hub Listener", "onDecodeWifiSetResult wifiSetResult: $wifiSetResult")
    }

    final override fun onBleConnected(bleConnectedResult: BleConnectedResult902?) {
        Log.i("Ant Hub Listener", "onDecodeBleConnectedResult: $bleConnectedResult")
    }

    /**
     * The exception is only logged at info level; it is not rethrown and does not change any
     * state.
     */
    final override fun onError(exception: Exception?) {
        Log.i("Ant Hub Listener", "onConnectError exception: $exception")
    }

    final override fun onAntSetOver(antSetOverResult: AntSetOverResult902?) {
        Log.i("Ant Hub Listener", "onDecodeAntSetOverResult: $antSetOverResult")
    }

    /**
     * The access type, the success flag and any exception go into one line, so a failed access
     * shows success false next to its exception.
     */
    final override fun onAccessResult(accessType: AccessType?, success: Boolean, exception: Exception?) {
        Log.i("Ant Hub Listener", "onAccessResult accessType: $accessType success: $success e: $exception")
    }

    final override fun onSkip(skipResult: SkipResult902?) {
        Log.i("Ant Hub Listener", "onDecodeSkipResult: $skipResult")
    }

    final override fun onSpeed(speedResult: SpeedResult902?) {
        Log.i("Ant Hub Listener", "onDecodeSpeedResult: $speedResult")
    }

    final override fun onRealTimeFist(fistInfo: RealTimeFistInfo?) {
        Log.i("Ant Hub Listener", "onDecodeRealTimeFistDataResult: $fistInfo")
    }

    final override fun onBleBroadcast(bleBroadcastResult: BleBroadcastResult902?) {
        Log.i("Ant Hub Listener", "onDecodeBleBroadcastResult: $bleBroadcastResult")
    }

    final override fun onWifiSetResult(wifiSetResult: WifiSetResultResult902?) {
        Log.i("Ant Hub Listener", "onDecodeWifiSetResultResult: $wifiSetResult")
    }

    final override fun onBleData(bleDataResult: BleDataResult902?) {
        Log.i("Ant Hub Listener", "onDecodeBleDataResult: $bleDataResult")
    }

    final override fun onBleSetResult(bleSetResult: BleSetResultResult902?) {
        Log.i("Ant Hub Listener", "onDecodeBleSetResultResult: $bleSetResult")
    }

    /**
     * isSend picks the label: false logs "receive error", true logs "send error". Null data prints
     * as "null", because let is skipped and the template shows null.
     */
    final override fun onDataReceived(isSend: Boolean, exception: Exception?, data: ByteArray?) {
        Log.i(
                "Ant Hub Listener", "onSendOrReceiveDataError sendOrReceive: ${(if (isSend) "send error" else "receive error")} " +
                "exception: $exception data: ${data?.let { HexUtil.toHex(it) }}"
        )
    }

    final override fun onBike(bikeResult: BikeResult902?) {
        Log.i("Ant Hub Listener", "onDecodeBikeResult: $bikeResult")
    }

    final override fun onFec(fecResult: FecResult902?) {
        Log.i("Ant Hub Listener", "onDecodeFECResult: $fecResult")
    }

    final override fun onAntSet(antSetResult: AntSetResult902?) {
        Log.i("Ant Hub Listener", "onDecodeAntSetResult: $antSetResult")
    }

    final override fun onHubWorkReport(hubWorkReport: HubWorkReportResult902?) {
        Log.i("Ant Hub Listener", "onDecodeHubWorkReportResult: $hubWorkReport")
    }

    /**
     * Mirrors onDataReceived for success: isSend chooses "send success" or "receive success", and
     * non-null bytes are shown in hex.
     */
    final override fun onDataSent(isSend: Boolean, data: ByteArray?) {
        Log.i("Ant Hub Listener", "onSendOrReceiveDataSuccess sendOrReceive: ${(if (isSend) "send success" else "receive success")} " +
                "data: ${data?.let { HexUtil.toHex(it) }}"
        )
    }

    /**
     * The companion declares no members; it gives a Companion receiver that extensions can target.
     */
    companion object
}
