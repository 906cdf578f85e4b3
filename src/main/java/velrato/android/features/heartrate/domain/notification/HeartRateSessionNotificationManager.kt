/*
 * Builds and posts the ongoing heart-rate tracking notification from a HeartRateSessionState.
 * updateNotification picks one of two looks: while the Bluetooth session is pending record or
 * recording with a positive reading, it shows the zone colour and a zone, percentage and BPM line;
 * otherwise it shows a neutral colour and a connecting message. It reuses the shared builder and
 * posts under one fixed NOTIFICATION_ID, so each call replaces the previous notification.
 */
package velrato.android.features.heartrate.domain.notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.domain.model.HeartRateSessionState.BluetoothSessionState
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class HeartRateSessionNotificationManager @Inject constructor() {

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Must be assigned by the owner before the first updateNotification call; the lateinit access
     * throws otherwise.
     */
    lateinit var builder: NotificationCompat.Builder

    fun updateNotification(state: HeartRateSessionState) {
        val title = resourceRetriever.getString(R.string.heart_rate_tracking)

        if (
            listOf(
                BluetoothSessionState.ACTIVE_PENDING_RECORD,
                BluetoothSessionState.ACTIVE_RECORDING
            ).contains(state.bluetoothSessionState) &&
            state.hrValue > 0
        ) {
            val hrValue = state.hrValue
            val maxHeartRate = userDetails.profileMaxHeartRate

            val zone = HeartRateZone.zoneForHeartRate(hrValue, maxHeartRate)
            val zoneLabel = resourceRetriever.getString(zone.nameResId)

            // Rounded to the nearest percent, while the zone above uses the floored percent. For
            // example, 150 BPM with a maximum of 200 gives 75%, the MODERATE zone, and a line like
            // "<moderate label> (75%) - 150 BPM".
            val pctValue = ((hrValue.toFloat() / userDetails.profileMaxHeartRate) * 100F).roundToInt()
            val subtitle = String.format(Locale.ENGLISH, "%s (%d%%) - %d BPM", zoneLabel, pctValue, hrValue)

            builder.setColor(resourceRetriever.getColor(zone.colorResId))
            builder.setContentTitle(title)
            builder.setContentText(subtitle)
        } else {
            builder.setColor(resourceRetriever.getColor(R.color.fg_text_secondary))
            builder.setContentTitle(title)
            builder.setContentText(resourceRetriever.getString(R.string.connecting_device))
        }
        // Reusing the same ID updates the existing notification in place rather than stacking new
        // ones.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val NOTIFICATION_ID = 192674
    }
}
