/*
 * Drives a Go sync from the app. startSync asks for daily and detailed activity since the last
 * sync, sets the watch's time format and clock, reads its firmware version and then connects.
 * createIntent wraps a packet's bytes in an intent aimed at the Go service.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go

import android.content.Intent
import android.text.format.DateFormat
import velrato.android.common.domain.UserDetails
import velrato.android.common.injection.CommonInjector
import velrato.android.features.devices.domain.model.jstyle.common.request.read.GetFirmwareVersionPacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.SetTimeFormatPacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.SetTimePacket
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleDeviceController
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.logging.Logger
import javax.inject.Inject

class ZallaFenGoController @Inject constructor() : JStyleDeviceController() {

    @Inject
    lateinit var commandFactory: ZallaFenGoCommandFactory
    @Inject
    lateinit var zallaFenGo: ZallaFenGo
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The packet is required, and a null one throws at !!. Its bytes travel under extra_packet
     * with the schedule action.
     */
    override fun createIntent(packet: Packet?): Intent {
        val intent = commandFactory.createIntent()
        intent.putExtra("extra_packet", packet!!.bytes)
        intent.action = "action_schedule_packet"
        return intent
    }

    fun startSync() {
        // Nothing happens unless BLE is available, the device is enabled and it is paired.
        if (zallaFenGo.hasBluetoothLe && zallaFenGo.isPaired()) {
            val lastSyncTimestamp = zallaFenGo.lastSyncTime
            Logger.log("Run neo health go sync from " + lastSyncTimestamp.timeInMillis)
            val timeFormat: SetTimeFormatPacket.TimeFormat?
            timeFormat = if (DateFormat.is24HourFormat(CommonInjector.getApplicationComponent().context)) {
                SetTimeFormatPacket.TimeFormat.T_24_HOUR
            } else {
                SetTimeFormatPacket.TimeFormat.T_12_HOUR
            }
            requestActivityForDays(lastSyncTimestamp)
            requestDetailedActivityForDays(lastSyncTimestamp)
            sendPacket(SetTimeFormatPacket(timeFormat!!).packet)
            sendPacket(SetTimePacket().packet)
            sendPacket(GetFirmwareVersionPacket().packet)
            // connect() is called only after every request and packet above has been issued.
            connect()
        }
    }
}
