package velrato.android.features.devices.domain.heartrate

import android.content.Context
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.devices.domain.model.OpenBluetoothHeartRateController
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoHeartRateController
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulse
import velrato.android.features.devices.domain.model.thirdparty.garmin.GarminDevice
import velrato.android.features.devices.domain.model.thirdparty.myzone.MyzoneDevice
import velrato.android.features.devices.domain.model.thirdparty.other.OtherOpenBluetoothDevice
import velrato.android.features.devices.domain.model.thirdparty.polar.PolarDevice
import javax.inject.Inject

/**
 * Gives one view over every supported heart-rate device type. Its fields are filled by injection
 * after construction.
 */
class BluetoothDeviceHeartRateInteractor @Inject constructor() {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var zallaFenGo: ZallaFenGo
    @Inject
    lateinit var zallaFenPulse: ZallaFenPulse
    @Inject
    lateinit var zallaFenBeat: ZallaFenBeat
    @Inject
    lateinit var polarDevice: PolarDevice
    @Inject
    lateinit var garminDevice: GarminDevice
    @Inject
    lateinit var myzoneDevice: MyzoneDevice
    @Inject
    lateinit var otherOpenBluetoothDevice: OtherOpenBluetoothDevice
    @Inject
    lateinit var openBluetoothHeartRateController: OpenBluetoothHeartRateController
    @Inject
    lateinit var zallaFenGoHeartRateController: ZallaFenGoHeartRateController

    private val devices : List<BluetoothDevice> by lazy {
        getAllDevices()
    }

    /**
     * What a measuring session hears from the device: the readings, and how the connection goes.
     */
    interface Listener : ConnectToBondedDeviceListener {
        fun onHeartRateReceived(heartRate: Int)

        fun onEnablingBluetoothFailed()

        fun onActivating()

        fun onNoBluetoothPermission()
    }

    /**
     * Returns false at once when hasAnyDeviceAvailable() finds nothing, and only then checks
     * whether a device is paired.
     */
    fun isAnyDeviceConnected(): Boolean {
        return if (hasAnyDeviceAvailable()) {
            getAllDevices().any { it.isPaired() }
        } else {
            false
        }
    }

    fun hasAnyDeviceAvailable(): Boolean {
        return getAllDevices().any { it.isAvailable() }
    }

    /**
     * Stricter than hasAnyDeviceAvailable(): a device must also be reachable over Bluetooth LE.
     */
    fun hasAvailableDevice(): Boolean {
        return getAllDevices().any { it.isAvailable() && it.canConnect() }
    }

    /**
     * Builds a new list on every call from the injected devices, so it reflects their current
     * state. It must not be called before injection has finished.
     */
    fun getAllDevices(): List<BluetoothDevice> {
        val devices = listOf(
                zallaFenBeat, zallaFenPulse, myzoneDevice, zallaFenGo, polarDevice, garminDevice, otherOpenBluetoothDevice
        )

        return devices
    }

    /** The paired device that a session measures with: the first paired one that may be used. */
    fun getBondedDevice(): BluetoothDevice? = getAllDevices().firstOrNull { it.isPaired() && it.isAvailable() }

    /**
     * Starts measuring with the paired device; its readings and connection changes go to the
     * listener. Without a paired device the listener hears onDeviceNotFound at once.
     */
    suspend fun startMeasuring(listener: Listener) {
        val device = getBondedDevice()
        when {
            device == null -> listener.onDeviceNotFound()
            device === zallaFenGo -> {
                zallaFenGoHeartRateController.measuringCallback = BluetoothDeviceHeartRateInteractorStartMeasuringGoClosure(listener)
                zallaFenGoHeartRateController.start()
            }
            else -> openBluetoothHeartRateController.start(device.macAddress, listener)
        }
    }

    /** Stops measuring; the listener hears when the device is disconnected. */
    fun stopMeasuring(disconnectListener: HeartRateDisconnectListener) {
        if (getBondedDevice() === zallaFenGo) {
            zallaFenGoHeartRateController.disconnectListener = disconnectListener
            zallaFenGoHeartRateController.stop()
        } else {
            openBluetoothHeartRateController.stop(disconnectListener)
        }
    }
}
