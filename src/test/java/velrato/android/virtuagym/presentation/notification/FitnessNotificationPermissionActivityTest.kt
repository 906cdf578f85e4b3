/*
 * Checks the notification permission screen for a signed-in member. With notifications turned off,
 * the screen is opened as after intake and asks for POST_NOTIFICATIONS through its view model. The
 * test then feeds a grant back by hand. The screen must keep "granted" in its state and in the
 * prefs, and start HomeActivity.
 */
package velrato.android.virtuagym.presentation.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

@RunWith(RobolectricTestRunner::class)
class FitnessNotificationPermissionActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A club member who allows notifications when asked is taken home, and the answer is kept. */
    @Test
    fun allowingTakesAClubMemberHome() {
        val app = RuntimeEnvironment.getApplication()
        // Notifications start off, so the screen has a permission to ask for.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // As PostIntakeNavigator opens it.
        val intent = Intent(app, FitnessNotificationPermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val activity = Robolectric.buildActivity(FitnessNotificationPermissionActivity::class.java, intent).setup().get().also(::drawFrame)
        // A second of looper time lets the screen's startup work run before the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.viewModel.requestNotificationPermission()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // The grant is passed back by hand, with the request code and permissions the activity
        // asked with.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("granted", activity.viewModel.stateFlow.value.permissionResult)
        // The pref is read with "none" as its default, so a missing write fails here.
        assertEquals("granted", VelratoAppBase.prefs.getStringWithDefault("notification_permission", "none"))
        // If nothing was started, the class name is null and the assertion fails.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
