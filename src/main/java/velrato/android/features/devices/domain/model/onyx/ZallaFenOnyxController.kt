package velrato.android.features.devices.domain.model.onyx

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import velrato.android.common.domain.model.gender.Gender
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.devices.domain.model.onyx.request.write.ZallaFenOnyxUserProfilePacket
import velrato.android.features.devices.domain.model.onyx.request.write.ZallaFenOnyxUserProfilePacketFactory
import velrato.android.logging.Logger
import java.util.UUID
import velrato.android.libraries.bluetooth.BluetoothEnabler
import javax.inject.Inject

/**
 * Holds the Onyx GATT connection, the user profile packet and the BLE UUIDs shared with the GATT
 * callback.
 */
class ZallaFenOnyxController @Inject constructor() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var userProfilePacketFactory: ZallaFenOnyxUserProfilePacketFactory

    @Inject
    lateinit var zallaFenOnyxMeasurementBus: ZallaFenOnyxMeasurementBus

    /**
     * Set by the connecting code; the callback dereferences it with !! and assumes it is non-null
     * once connected.
     */
    var gatt: BluetoothGatt? = null

    var userProfilePacket: ZallaFenOnyxUserProfilePacket? = null

    /** Turns Bluetooth on for a measurement and off again when the screen leaves. */
    val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }

    /**
     * Connects to the paired Onyx scale (by its stored MAC address) and starts a measurement for
     * the given profile: the GATT callback enables the measurement notifications and resends the
     * profile packet until the scale confirms it; measurements arrive on the measurement bus.
     * Does nothing when Bluetooth is off or no scale is paired.
     */
    fun measure(gender: Gender?, age: Int, heightCm: Int) {
        userProfilePacket = userProfilePacketFactory.create(gender, heightCm, age)
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        val macAddress = zallaFenOnyx.macAddress
        if (adapter == null || !adapter.isEnabled || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            Logger.logWithTag("Onyx measure: no Bluetooth or no paired scale", null)
            return
        }
        gatt?.close()
        // The callback reads controller.gatt, which connectGatt returns before any callback runs.
        gatt = adapter.getRemoteDevice(macAddress)
            .connectGatt(context, false, ZallaFenOnyxControllerMeasureCallbackClosure(this))
    }

    companion object {
        /**
         * Expands a 32-bit short id into the Bluetooth base UUID, e.g. 0000fff0 becomes
         * 0000fff0-0000-1000-8000-00805f9b34fb.
         */
        private fun createUuid(shortUuid: String): UUID {
            return UUID.fromString("$shortUuid-0000-1000-8000-00805f9b34fb")
        }

        val serviceUuid: UUID = createUuid("0000fff0")
        val writeCharacteristicUuid: UUID = createUuid("0000fff1")
        val notifyCharacteristicUuid: UUID = createUuid("0000fff4")
        /**
         * The standard client characteristic configuration descriptor, written to turn
         * notifications on.
         */
        val clientConfigDescriptorUuid: UUID = createUuid("00002902")
    }
}
