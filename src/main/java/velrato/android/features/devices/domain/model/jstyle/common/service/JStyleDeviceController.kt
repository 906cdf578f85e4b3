/*
 * Base for device controllers that talk to the tracker through an Android service. Every command
 * becomes an Intent from the subclass's createIntent and is started on the application context. On
 * top of that it offers a connect step and requests for day summaries and day details going back
 * from a given date.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service

import android.content.Context
import android.content.Intent
import app.helpers.FormatHelper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.injection.CommonInjector
import velrato.android.features.devices.domain.model.jstyle.common.request.read.GetActivityForDayPacket
import velrato.android.features.devices.domain.model.jstyle.common.request.read.GetDetailedActivityForDayPacket
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoController
import velrato.android.libraries.bluetooth.model.Packet

abstract class JStyleDeviceController {

    /**
     * Taken from the injector when the controller is built, so the application component must
     * already exist.
     */
    val context: Context = CommonInjector.getApplicationComponent().applicationContext

    /**
     * Connects only when a MAC address is configured; assumes this is a ZallaFenGoController.
     */
    fun connect() {
        // The stored MAC defaults to an empty string, which skips the connection.
        val mac = FormatHelper.getUpdatedAppName(
            VelratoAppBase,
            "device.neo_health_go.mac_address",
            ""
        )

        if (mac.isNotEmpty()) {
            // A controller of any other subclass throws ClassCastException here.
            val connectIntent = (this as ZallaFenGoController).commandFactory.createIntent().apply {
                putExtra("extra_mac_address", mac)
                action = "action_connect"
            }
            context.startService(connectIntent)
        }
    }

    fun requestActivityForDays(timestamp: Timestamp) {
        // Example: if distanceInDays returns 3, daysDistance is 4 and indexes 0 to 4 are
        // requested, which is five packets.
        val daysDistance = timestamp.distanceInDays(Timestamp.Factory.now()) + 1

        // Request at most 30 days back.
        var stepsToRequest = if (daysDistance > 29) 29 else daysDistance

        // A negative count, which comes from distanceInDays below -1, sends nothing. The cap of 29
        // allows at most 30 packets, indexes 0 to 29.
        if (stepsToRequest >= 0) {
            for (i in 0..stepsToRequest) {
                sendPacket(GetActivityForDayPacket(i).packet)
            }
        }
    }

    fun requestDetailedActivityForDays(timestamp: Timestamp) {
        val daysDistance = timestamp.distanceInDays(Timestamp.Factory.now()) + 1

        // Request at most 30 days back.
        var stepsToRequest = if (daysDistance > 29) 29 else daysDistance

        // Uses the same count and cap as requestActivityForDays, for detail packets.
        if (stepsToRequest >= 0) {
            for (i in 0..stepsToRequest) {
                sendPacket(GetDetailedActivityForDayPacket(i).packet)
            }
        }
    }

    /**
     * A null packet is passed on to createIntent unchanged.
     */
    fun sendPacket(packet: Packet?) {
        val intent = createIntent(packet)
        context.startService(intent)
    }

    abstract fun createIntent(packet: Packet?): Intent

    companion object
}
