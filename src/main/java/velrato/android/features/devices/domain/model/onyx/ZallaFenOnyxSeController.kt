package velrato.android.features.devices.domain.model.onyx

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dravanex.qnble.blemanage.profile.CheckException
import com.dravanex.qnble.scanner.BleScanManager
import com.dravanex.qnble.scanner.BleScanner
import com.dravanex.qnble.utils.QNBleLogger
import com.qn.device.listener.QNBleDeviceDataListener
import com.qn.device.listener.QNBleDeviceDiscoveryListener
import com.qn.device.out.QNBleApi
import com.qn.device.out.QNBleDevice
import com.qn.device.out.QNScaleInfo
import com.qn.device.out.SharedInstance
import sdk.nit.LogFormat
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.domain.model.onyx.response.ZallaFenOnyxMeasurement
import velrato.android.features.devices.domain.model.scale.ScaleMeasurementUserInfo
import velrato.android.features.devices.presentation.widget.bleScanner.DeviceItem
import velrato.android.logging.Logger
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * Wrapper for the Onyx SE Neo Health Scanner SDK (QN)
 */

class ZallaFenOnyxSeController @Inject constructor() {

    /**
     * These injected fields must be set before the listener callbacks or toWeight run, since they
     * are read there.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var zallaFenOnyxSe: ZallaFenOnyxSe
    @Inject lateinit var measurementBus: ZallaFenOnyxMeasurementBus
    @Inject lateinit var userDetails: UserDetails

    /**
     * This must be assigned before startDeviceDiscovery or an LBS toWeight call.
     * stopDeviceDiscovery checks isInitialized and does nothing without it.
     */
    lateinit var scaleApi: QNBleApi

    /** Told of each scale the running scan finds; null while nobody scans. */
    private var scanListener: Listener? = null
    /**
     * The listener is lazy, so it is built on first use, after injection has filled the fields it
     * reads.
     */
    internal val listener by lazy {
        object : QNBleDeviceDataListener {
            /**
             * bodyFat is the fat percentage and muscleMass the muscle mass in the weight's unit;
             * subcutaneous fat stands as the body fat percentage and vfal as the visceral fat level.
             * The SE reports no body age or score, so both are 0.
             */
            override fun onResult(mac: String, scaleInfo: QNScaleInfo) {
                // Post a bus event when we have a new measurement
                val weight = toWeight(scaleInfo.weight)
                val fatPercentage = scaleInfo.bodyFat.toFloat()
                val fat = Weight(weight.value * fatPercentage / 100f, weight.unit)
                val muscle = Weight(scaleInfo.muscleMass.toFloat(), weight.unit)
                val bodyFatPercentage = scaleInfo.subcutaneousFat.toFloat()
                ZallaFenOnyxMeasurementBus.seMeasurementChannel.trySend(ZallaFenOnyxMeasurement(
                    weight,
                    fatPercentage,
                    fat,
                    Weight(weight.value - fat.value, weight.unit),
                    if (weight.value > 0f) muscle.value / weight.value * 100f else 0f,
                    muscle,
                    bodyFatPercentage,
                    Weight(weight.value * bodyFatPercentage / 100f, weight.unit),
                    0,
                    scaleInfo.vfal.toFloat(),
                    Weight(0f, weight.unit),
                    0
                ))
            }

            override fun onAuthEncryptSuccess(mac: String, error: Int, description: String) {
                Logger.recordMessage("Onyx Se authorisation response: $error")

                // The SDK error code is passed on unchanged. ZallaFenOnyxSe decides what it
                // means.
                zallaFenOnyxSe.onAuthorisationResponse(error)
            }

            /**
             * The remaining callbacks are ignored, so battery, user info, unsteady weight and
             * heart rate results are dropped.
             */
            override fun onGetElectric(mac: String, error: Int, electric: Int) {}

            override fun onSetUserInfo(mac: String?, code: Int, message: String?) {}

            override fun onGetUnsteadyWeightstr(mac: String?, code: Int, weights: MutableList<Float>?) {}

            override fun onGetHeartRate(mac: String?, code: Int, heartRates: MutableList<Int>?) {}
        }
    }

    /**
     * KG values are returned as given. Only the LBS unit goes through conversion.
     */
    fun toWeight(weight: Float): Weight {
        return if (userDetails.weightUnit == WeightUnit.LBS) {
            // Fails when the scale api has not been initialised yet
            scaleApi
            // The formatted value gets an "lb" suffix, then every letter is stripped so only the
            // number is parsed. toFloat throws if anything non-numeric is left.
            val lbs = "${round((((round(weight * 100.0, 2) * 11023.0 + 50000.0) / 100000.0).toInt().shl(1) / 10.0f).toDouble(), 1)}lb"
                .replace(Regex("[A-Za-z]"), "")
                .toFloat()
            Weight(lbs, WeightUnit.LBS)
        } else {
            Weight(weight, WeightUnit.KG)
        }
    }

    /** The scale vendor's rounding: [value] rounded half up to [scale] decimals. */
    private fun round(value: Double, scale: Int): Double =
        BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toDouble()

    fun startDeviceDiscovery() {
        scaleApi.setBleDeviceDiscoveryListener(object : QNBleDeviceDiscoveryListener {
            override fun onScanStarted() {
                Logger.recordMessage("onStartScan")
            }

            override fun onDeviceFound(qnBleDevice: QNBleDevice) {
                Logger.recordMessage("onScanResult found device: ${qnBleDevice.name}")
                Logger.recordMessage("onScanResult mac  : ${qnBleDevice.mac} ")
                Logger.recordMessage("onScanResult deviceType : ${qnBleDevice.deviceType} ")

                // Every scan result is handed to the listener, so a later result arrives after an
                // earlier one; the scanner dialog shows the MAC under the scale's name.
                scanListener?.onFound(DeviceItem(zallaFenOnyxSe.displayName, qnBleDevice.mac, null))
            }

            override fun onScanStopped() {
                Logger.recordMessage("onScanComplete")
            }

            override fun onScanError(i: Int) {
                Logger.recordMessage("onScanFail")
            }
        })
    }

    /**
     * Scans for Onyx SE scales, handing each one found to [listener], until stopDeviceDiscovery.
     */
    fun findDevices(listener: Listener) {
        scaleApi = QNBleApi.getInstance(context)
        scanListener = listener
        startDeviceDiscovery()
        startScan()
    }

    /**
     * Measures on the paired scale: the scan looks for its MAC address, and finding it counts as
     * connected; the scale's result comes through the data listener, as an SE measurement on the
     * bus. The SDK in the tree has no call that connects or hands over the user, so [userInfo] is
     * only logged.
     */
    fun measureWeight(userInfo: ScaleMeasurementUserInfo?) {
        scaleApi = QNBleApi.getInstance(context)
        Logger.logWithTag("measureWeight: ${zallaFenOnyxSe.macAddress}, user: $userInfo", "bluetoothDebug")
        scanListener = object : Listener {
            override fun onFound(device: DeviceItem) {
                if (device.address == zallaFenOnyxSe.macAddress) {
                    Logger.logWithTag("connectDevice: ${device.address}", "bluetoothDebug")
                    onConnected(device)
                }
            }

            override fun onConnected(device: DeviceItem) {
                ZallaFenOnyxMeasurementBus.connectedChannel.trySend(true)
            }

            override fun onDisconnected(device: DeviceItem) {}

            override fun onMeasurementResult(mac: String, measurementType: Int, result: Any) {
                if (result is QNScaleInfo) listener.onResult(mac, result)
            }
        }
        startDeviceDiscovery()
        startScan()
    }

    /** Asks the SDK's scan service to scan under the SDK's own scan id. */
    private fun startScan() {
        if (BleScanner.instance == null) {
            BleScanner.instance = BleScanner(context)
        }
        BleScanner.startRequested = true
        BleScanner.instance.scanIds.add("qn-sdk-scan")
        val intent = Intent("action_start_scan")
        intent.putExtra("extra_scan_id", "qn-sdk-scan")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun stopDeviceDiscovery() {
        scanListener = null
        if (::scaleApi.isInitialized) {
            val api = scaleApi
            QNBleLogger.logInfo(*LogFormat.format("QNBleApi-qnsdkX-2.21.3", "\u8fdb\u5165stopBleDeviceDiscovery"))
            val config = SharedInstance.getInstance().config
            val device = api.currentDevice
            if (device != null) {
                val discoveryListener = api.discoveryListener
                if (discoveryListener != null) {
                    val deviceType = device.deviceType
                    // These device types only notify the discovery listener
                    if (deviceType == 124 || deviceType == 121 || deviceType == 120 || deviceType == 123) {
                        discoveryListener.onScanStopped()
                        QNBleApi.lastCheckStatus.code
                        QNBleApi.lastCheckStatus.msg
                        QNBleLogger.logInfo(*LogFormat.format("QNBleApi-qnsdkX-2.21.3", "\u662f\u5e7f\u64ad\u79e4 return"))
                        return
                    }
                }
            }
            val scanner = api.scanReceiver
            if (scanner != null) {
                val scannerContext = scanner.context
                // The scan-manager singletons are created on demand, so stopping works even if no
                // scan ever created them.
                if (BleScanManager.instance == null) {
                    BleScanManager.instance = BleScanManager(scannerContext)
                }
                val intent = Intent("action_stop_scan")
                intent.putExtra("extra_scan_id", "qn-sdk-scan")
                LocalBroadcastManager.getInstance(scannerContext).sendBroadcast(intent)
                QNBleLogger.logInfo("BleScanService", "\u5e7f\u64ad\u505c\u6b62\u626b\u63cf\uff1a" + "qn-sdk-scan")
                if (BleScanner.instance == null) {
                    BleScanner.instance = BleScanner(scannerContext)
                }
                val scanManager = BleScanner.instance
                try {
                    if (BleScanner.startRequested && !BleScanner.scanStarted) {
                        CheckException.report(1211, scanManager.context)
                    }
                    // Both flags are cleared on every stop, whatever their earlier state.
                    BleScanner.scanStarted = false
                    BleScanner.startRequested = false
                    val scanIds = scanManager.scanIds
                    // The underlying scan stops only when this scan id was registered and no other
                    // ids remain, so other scans keep running.
                    if (scanIds.remove("qn-sdk-scan") && scanIds.size == 0) {
                        scanManager.stopScan()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This cancels the scheduled callback so it cannot fire after the stop.
                scanner.handler.removeCallbacks(scanner.stopScanRunnable)
                QNBleLogger.logInfo(*LogFormat.format("QNBleApi-qnsdkX-2.21.3",
                    "stopBleDeviceDiscovery--\u505c\u6b62\u84dd\u7259\u626b\u63cf"))
            }
            QNBleApi.lastCheckStatus.code
            QNBleApi.lastCheckStatus.msg
        }
    }

    interface Listener {
        fun onFound(device: DeviceItem)

        fun onConnected(device: DeviceItem)

        fun onDisconnected(device: DeviceItem)

        fun onMeasurementResult(mac: String, measurementType: Int, result: Any)
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** The SDK's log level, read when the SDK resets. */
        @JvmField
        var logLevel = 0
    }
}
