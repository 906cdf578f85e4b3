/*
 * Drives FitnessNotificationPermissionActivity through Robolectric and reads the outcome from its
 * view model's permissionResult. For a denial, it also reads the "notification_permission"
 * preference. Each test builds the activity with NEW_TASK and CLEAR_TASK flags, draws a frame and
 * idles the main looper before acting, so the view model's starting state is settled. The first
 * test skips with back, and the second presets a permanent denial and then feeds a denial result
 * back through onRequestPermissionsResult.
 */
package velrato.android.features.notifications.presentation

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.notification.FitnessNotificationPermissionActivity
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.TalraVexActivity
import velrato.android.virtuagym.presentation.screen.drawFrame
import java.time.Duration

/** The notification permission screen, as the post-intake navigator opens it. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionActivityTest {

    @Test
    fun skippingSendsMemberWithoutClubOrProToTheProIntake() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, FitnessNotificationPermissionActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val activity = Robolectric.buildActivity(FitnessNotificationPermissionActivity::class.java, intent).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        // "none" means no choice has been made yet, which is the start state the skip path
        // changes.
        assertEquals("none", activity.viewModel.stateFlow.value.permissionResult)

        // Back is the skip path here, and idling afterwards lets the view model publish the new
        // result and start the next screen before the asserts.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("skipped", activity.viewModel.stateFlow.value.permissionResult)
        assertEquals(TalraVexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun denyingAgainAfterAPermanentDenialStaysPermanentlyDenied() {
        val context = RuntimeEnvironment.getApplication()
        // Notifications turned off plus a stored "permanently_denied" set up a member who was
        // already denied for good before the screen opens.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        VelratoAppBase.prefs.putString("notification_permission", "permanently_denied")
        val intent = Intent(context, FitnessNotificationPermissionActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val activity = Robolectric.buildActivity(FitnessNotificationPermissionActivity::class.java, intent).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()

        activity.viewModel.requestNotificationPermission()
        // The shadow records what the activity asked the platform for. Its own request code and
        // permissions are passed back unchanged, so the activity can match the result to its
        // request.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // idleFor moves the looper clock forward a second, so work posted with a delay after the
        // result also runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("denied", activity.viewModel.stateFlow.value.permissionResult)
        // The view model reports only "denied", while the stored preference must keep the stronger
        // "permanently_denied" rather than be overwritten.
        assertEquals("permanently_denied", VelratoAppBase.prefs.getStringWithDefault("notification_permission", "none"))
    }
}
