package velrato.android.common.presentation.screen.adminsettings

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.permission.IPermissionController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame

/**
 * The admin options: logging in as another member signs the admin out (the sign-out's clean keeps the
 * environment switch, so the app stays on the stand-in), then signs in again acting for that member
 * and hands on to the home screen once the login sync has run.
 */
@RunWith(RobolectricTestRunner::class)
class AdminSettingsActivityTest {

    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun loggingInAsAnotherMemberSignsInAgainActingForThatMember() {
        val app = RuntimeEnvironment.getApplication()
        // The platform's permission controller, which Robolectric doesn't serve (sign-out gives Health Connect's permissions back).
        val controller = Binder().apply { attachInterface(ReflectionHelpers.createNullProxy(IPermissionController::class.java), IPermissionController.DESCRIPTOR) }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("org.robolectric.permissioncontroller", "org.robolectric.permissioncontroller.PermissionControllerManagerService"), controller)
        val other = webApi.store.register(mapOf("email" to "other@example.com", "password" to "secret34", "firstname" to "Noah"))
        // The admin is staff of the club the other member joined, so the API answers for that member.
        webApi.store.membersOf(webApi.member!!.id).single().role = "admin"

        // As the settings overview's openAdminSettings starts it.
        val intent = Intent(app, AdminSettingsActivity::class.java)
            .putExtra(AdminSettingsActivity.EXTRA_SYNC_WORKER_TYPE, FitnessSyncWorkerType.LOGIN_SYNC.type)
        val admin = Robolectric.buildActivity(AdminSettingsActivity::class.java, intent).setup().get().also(::drawFrame)
        assertEquals("Admin options", admin.binding.toolbar.title)
        admin.binding.userIdInput.setText(other.id.toString())
        admin.binding.logInAsUserButton.performClick()

        val deadline = System.currentTimeMillis() + 60_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(admin).nextStartedActivity
            Thread.sleep(50)
        }
        assertEquals(HomeActivity::class.java.name, started?.component?.className)
        assertFalse(admin.loadingDialog.isShowing)
        assertEquals(listOf(true, other.id.toInt(), "Noah"), listOf(UserDetails.isLoggedIn, UserDetails.userId, UserDetails.firstName))
        assertEquals(webApi.standIn.baseUrl, PlatformUrl.testServerBaseUrl())
        assertEquals(listOf(true, other.id.toInt()),
            listOf(VelratoAppBase.prefs.getBoolean("dev.act_as_user"), VelratoAppBase.prefs.getInt("dev.act_as_user_id", 0)))
    }
}
