package velrato.android.virtuagym.data.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import velrato.android.common.domain.notification.NotificationType
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Creates the notification channels that the app posts to: one per channel of NotificationType and
 * the push notification channel of FcmMessagingService. Creating a channel that exists again
 * leaves the user's settings of it as they are.
 */
object NotificationChannelCreator {

    private const val PUSH_NOTIFICATION_CHANNEL = "virtuagym_push_notifications"

    fun create(context: Context) {
        // Channels exist from Android O on; older versions post without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channels = mutableListOf(
            NotificationChannel(
                PUSH_NOTIFICATION_CHANNEL,
                context.getString(R.string.notification_channel_push_notifications),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        NotificationType.values().map { it.notificationChannel }.distinct().forEach { channelId ->
            channels.add(NotificationChannel(channelId, context.getString(channelName(channelId)), channelImportance(channelId)))
        }
        notificationManager.createNotificationChannels(channels)
    }

    private fun channelName(channelId: String): Int = when (channelId) {
        "virtuagym_workout_reminders" -> R.string.notification_channel_workout_reminders
        "virtuagym_habit_completed" -> R.string.notification_channel_habit_completed
        "virtuagym_event_reminders" -> R.string.notification_channel_event_reminders
        "virtuagym_media_controls" -> R.string.notification_channel_media_controls
        "virtuagym_heart_rate" -> R.string.notification_channel_heart_rate
        else -> R.string.notification_channel_gps_tracking
    }

    // Ongoing sessions (media, heart rate, GPS) show quietly; reminders make a sound.
    private fun channelImportance(channelId: String): Int = when (channelId) {
        "virtuagym_media_controls", "virtuagym_heart_rate", "virtuagym_gps_tracking" -> NotificationManager.IMPORTANCE_LOW
        else -> NotificationManager.IMPORTANCE_DEFAULT
    }
}
