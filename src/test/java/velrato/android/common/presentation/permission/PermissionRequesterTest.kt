/*
 * Checks that a PermissionRequester attached to a real screen routes each answer to the callback
 * of the request that asked for it. Two requests are made one after another. Each is answered as
 * denied through the screen's onRequestPermissionsResult, using the request code Robolectric
 * recorded.
 */
package velrato.android.common.presentation.permission

import android.Manifest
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
import velrato.android.common.presentation.screen.adminsettings.AdminSettingsActivity
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {

    /** A screen that asks twice (the camera, later location) hands each answer to its own asker only. */
    @Test
    fun eachAnswerReachesOnlyItsOwnRequest() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AdminSettingsActivity::class.java)
            .putExtra(AdminSettingsActivity.EXTRA_SYNC_WORKER_TYPE, FitnessSyncWorkerType.LOGIN_SYNC.type)
        val screen = Robolectric.buildActivity(AdminSettingsActivity::class.java, intent).setup().get()
        val requester = PermissionRequester().apply { activity = screen }
        val answered = mutableListOf<String>()
        for (permission in listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requester.requestPermissions(arrayOf(permission)) { answered += permission }
            // Idling the main looper for a second lets any posted or delayed request reach the
            // activity before its recorded request is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The request code comes from the recorded request, so the answer carries whatever
            // code the requester chose for this ask.
            val asked = shadowOf(screen).lastRequestedPermission
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // The list must name each permission once, in request order; an answer reaching the wrong
        // callback would duplicate or reorder the entries.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION), answered)
    }
}
