/*
 * Feeds push messages straight into the messaging service's onMessageReceived and inspects the
 * notification manager's shadow afterwards. receive grants the notification permission, creates
 * the service through Robolectric and sends a data bundle with message, subject and deeplink. The
 * tests vary the message length, the notifications preference, and send one bundle with no text at
 * all.
 */
package velrato.android.virtuagym.data.notification.fcm

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase

/** A push message becomes a notification (with its group summary), unless the member turned notifications off. */
@RunWith(RobolectricTestRunner::class)
class FcmMessagingServiceTest {

    /**
     * Getters, so each use reads the current test's application and its notification manager
     * shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun receive(message: String) {
        // Granting POST_NOTIFICATIONS first means an absent notification comes from the app's own
        // decision, not from a denied permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("message", message)
            putString("subject", "Yoga")
            putString("deeplink", "virtuagym://schedule")
        }
        service.onMessageReceived(RemoteMessage(data))
    }

    @Test
    fun messageBecomesGroupedNotificationWithShortenedText() {
        receive("x".repeat(250))

        // Two notifications: the message and its group summary; the message is the one without
        // FLAG_GROUP_SUMMARY set.
        assertEquals(2, notifications.size())
        val posted = notifications.allNotifications.first { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
        assertEquals("Yoga", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val text = posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        // A 250-character message is cut to 197 characters plus "...", 200 in all.
        assertEquals("x".repeat(197) + "...", text)
        assertEquals("virtuagym_push_notifications_group", posted.group)
    }

    @Test
    fun nothingIsShownWhenNotificationsAreOff() {
        // Stored before receive, so the preference is already off when the message arrives.
        VelratoAppBase.prefs.putBoolean("notifications_enabled", false)
        receive("Your class starts soon")

        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun dataMessageWithoutTextShowsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        // The bundle carries only a deeplink, with no message or subject, so there is no text to
        // show.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("deeplink", "virtuagym://schedule") }))

        assertTrue(notifications.allNotifications.isEmpty())
    }
}
