package velrato.android.features.devices.domain.model.onyx

import android.bluetooth.BluetoothGatt
import android.content.Context
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.devices.domain.model.onyx.request.write.ZallaFenOnyxUserProfilePacket
import velrato.android.features.devices.domain.model.onyx.request.write.ZallaFenOnyxUserProfilePacketFactory
import java.util.UUID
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
     * Weight is truncated to whole kilograms, e.g. 72.9 kg is sent as 72.
     */
    private val profile: ZallaFenOnyxUserProfile by lazy {
        ZallaFenOnyxUserProfile(
            age = zallaFenOnyx.age,
            sex = zallaFenOnyx.sex,
            weightInKgs = zallaFenOnyx.weightInKgs.toInt(),
            heightInCm = zallaFenOnyx.heightInCm
        )
    }

    private val profilePacket: ZallaFenOnyxUserProfilePacket by lazy {
        userProfilePacketFactory.create(profile)
    }

    /**
     * Set by the connecting code; the callback dereferences it with !! and assumes it is non-null
     * once connected.
     */
    var gatt: BluetoothGatt? = null

    var userProfilePacket: ZallaFenOnyxUserProfilePacket? = null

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
