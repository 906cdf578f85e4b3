/*
 * Posts the notification for a running GPS session. The title is built from the lowercased
 * activity name, the subtitle is fixed, and tapping the notification launches the given intent as
 * an activity. The Hilt-injected fields are filled by the framework.
 */
package velrato.android.gps_tracking.domain.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class GpsSessionNotificationManager @Inject constructor() {

    @Inject lateinit var notificationManager: NotificationManager
    @Inject lateinit var context: Context
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var primaryColor: PrimaryColor
    /**
     * This is not injected, so callers must assign it before showSessionNotification; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var builder: NotificationCompat.Builder

    fun showSessionNotification(intent: Intent, activityName: String) {
        val notificationTitle = resourceRetriever.getStringWithArg(R.string.gps_notification_title, activityName.lowercase())
        val notificationDescription = resourceRetriever.getString(R.string.gps_notification_subtitle)

        builder.setContentTitle(notificationTitle)
        builder.setContentText(notificationDescription)

        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pendingIntent)

        // Because the ID is fixed, each call replaces the earlier session notification instead of
        // stacking a new one.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        private const val NOTIFICATION_ID = 192675
    }
}
