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

    interface Listener

    /**
     * Returns false at once when hasAnyDeviceAvailable() finds nothing, and only then checks q()
     * on each device.
     */
    fun isAnyDeviceConnected(): Boolean {
        return if (hasAnyDeviceAvailable()) {
            getAllDevices().any { it.q() }
        } else {
            false
        }
    }

    fun hasAnyDeviceAvailable(): Boolean {
        return getAllDevices().any { it.c() }
    }

    /**
     * Stricter than hasAnyDeviceAvailable(): a device must pass both c() and r().
     */
    fun hasAvailableDevice(): Boolean {
        return getAllDevices().any { it.c() && it.r() }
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
}
