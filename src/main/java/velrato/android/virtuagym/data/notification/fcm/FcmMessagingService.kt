/*
 * Turns FCM data messages into push notifications, and saves each refreshed FCM token into the
 * stored device registration. onCreate injects the image loader and analytics interactor that
 * onMessageReceived needs. A message then takes this path: its keys are read and the text is
 * shortened, a PendingIntent to HomeActivity is built that carries the deep link, and a
 * notification is built with a circular thumbnail downloaded on the spot. The message is then
 * tracked in analytics, and the notification is posted beside one shared group summary. Both
 * callbacks do nothing unless the "notifications_enabled" preference is true, and it counts as
 * true when unset.
 */
package velrato.android.virtuagym.data.notification.fcm

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.NotificationAnalyticsEvent
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.pro.huxsport.R

import java.net.URL
import java.net.URLConnection

import javax.inject.Inject

/**
 * Receives data messages from FCM.
 * Also handles the refreshed token coming from Google's servers.
 */
class FcmMessagingService : FirebaseMessagingService() {

    /**
     * Both fields are lateinit, so reading them before the injection in onCreate throws.
     */
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * The source is first turned into a mask: an opaque oval filling the whole bounds is drawn,
     * then SRC_IN draws the source only where that oval has alpha. The corners stay transparent,
     * and a non-square bitmap yields an ellipse rather than a circle.
     */
    private fun toCircleBitmap(bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // The mask colour never shows, because SRC_IN keeps the source colours and uses only the
        // oval's alpha.
        val color = Color.RED
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawOval(rectF, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        // The input is recycled here, so the caller must not touch the bitmap it passed in.
        bitmap.recycle()

        return output
    }

    override fun onCreate() {
        super.onCreate()
        // This must run before any message is handled, because onMessageReceived reads both
        // injected fields.
        Injector.getApplicationComponent().injectFcmMessagingService(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {

        // Text of 200 characters or more is cut to 197 characters plus "...", giving exactly 200.
        // For example, 250 characters become 200, while 199 characters stay as they are.
        val maxTextLength = 197
        // A data message without a "message" key is ignored.
        var messageString = message.data["message"] ?: return
        if (messageString.length >= maxTextLength + 3) {
            messageString = messageString.substring(0, maxTextLength) + "..."
        }

        val subjectString = message.data["subject"]

        // This may be null; the intent then gets no data, and analytics receives an empty string.
        val deepLinkString = message.data["deeplink"]

        val imagePath = message.data["image"]

        if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "notifications_enabled", true)) {

            val notificationAnalyticsData = NotificationAnalyticsEvent(
                messageString,
                deepLinkString ?: "",
                "remote"
            )

            // Using the current time in milliseconds, cut to Int, as the request code keeps this
            // PendingIntent apart from those of earlier messages. FLAG_ONE_SHOT lets it fire only
            // once.
            val pendingIntent = PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                HomeActivity.createNotificationIntent(this, true).also {
                    it.data = deepLinkString?.let { link -> Uri.parse(link) }
                    it.action = Intent.ACTION_VIEW
                    it.putExtra("extra_notifications_analytics_data", notificationAnalyticsData)
                },
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            // Sound
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // When expanded, the notification shows the whole shortened text instead of a single
            // line.
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(messageString)

            val largeIcon: Bitmap?

            val builder = NotificationCompat.Builder(this, "virtuagym_push_notifications")
                .setSmallIcon(R.drawable.exercise_icon_white)
                .setContentTitle(subjectString)
                .setContentText(messageString)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(bigTextStyle)
                .setCategory(Notification.CATEGORY_SOCIAL)
                .setColor(PrimaryColor.getPrimaryColor(applicationContext))
                .setContentIntent(pendingIntent)

            // Only deep links that contain "schedule" get maximum priority, which applies where
            // channels don't override it.
            if (deepLinkString?.contains("schedule") == true) {
                builder.setPriority(Notification.PRIORITY_MAX)
            }

            // imagePath may be null; any failure in turning this into a bitmap is caught below.
            val largeIconUrl = imageLoader.getThumbUrl(
                imagePath,
                ImageQualityPath.NOTIFICATION_THUMB_140_140
            )

            val conn: URLConnection

            try {
                // The download blocks the thread that delivers the message, and the Firebase
                // Performance wrapper records it.
                conn = FirebasePerfUrlConnection.instrument(URL(largeIconUrl).openConnection()) as URLConnection
                // use closes the stream. decodeStream returns null on data it can't decode, and
                // the !! below then throws inside the try, so the notification is posted without
                // an icon.
                largeIcon = conn.getInputStream().use { BitmapFactory.decodeStream(it) }
                builder.setLargeIcon(toCircleBitmap(largeIcon!!))
            } catch (e: Exception) {
                // Showing notifications without an image would be better than crashing, but this error should be reported.
                Logger.recordException(e)
            }

            builder.setDefaults(Notification.DEFAULT_VIBRATE)

            // An analytics event is tracked for every notification, before it is posted.
            analyticsInteractor.trackActionWithBuilder(
                AnalyticsEvent.ACTION_APP_CREATE_NOTIFICATION,
                notificationAnalyticsData.buildAnalyticsParameters()
            )

            // Setup push notifications group for grouped notifications
            builder.setGroup("virtuagym_push_notifications_group")
            // The group summary has a fixed ID, so each new message replaces the same summary
            // instead of adding another one.
            val group = NotificationCompat.Builder(this, "virtuagym_push_notifications")
                .setSmallIcon(R.drawable.exercise_icon_white)
                .setAutoCancel(true)
                .setCategory(Notification.CATEGORY_SOCIAL)
                .setColor(PrimaryColor.getPrimaryColor(applicationContext))
                .setPriority(Notification.PRIORITY_MAX)
                .setGroup("virtuagym_push_notifications_group")
                .setGroupSummary(true)
                .build()

            val notificationManager = NotificationManagerCompat.from(this)
            // A tag made from the current time, together with ID 0, gives each message its own
            // notification rather than replacing the previous one.
            notificationManager.notify(System.currentTimeMillis().toString(), 0, builder.build())
            notificationManager.notify(PUSH_NOTIFICATION_SUMMARY_ID, group)
        }
    }

    /**
     * The token is stored only while notifications are enabled: the saved registration is loaded,
     * given the new token and saved back.
     */
    override fun onNewToken(refreshedToken: String) {
        if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "notifications_enabled", true)) {
            val deviceRegistrationDataMapper = DeviceRegistrationDataMapper()
            val registration = DeviceRegistrationDataMapper.loadRegistration()
            registration.token = refreshedToken
            DeviceRegistrationDataMapper.saveRegistration(registration)
            Logger.logWithTag("FcmMessagingService Token refreshed, token: $refreshedToken")
        }
    }

    companion object {
        private const val PUSH_NOTIFICATION_SUMMARY_ID = 7_300
    }
}
