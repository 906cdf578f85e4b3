package velrato.android.common.presentation.widget.dialog

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The dialog factory's message dialog, as the QR scanner shows it when the camera is refused. */
@RunWith(RobolectricTestRunner::class)
class DialogFactoryTest {

    @Test
    fun aRefusedCameraShowsTheFactorysMessageDialogThatItsButtonCloses() {
        // As the navigator's openQrCapture opens it; the scanner asks for the camera.
        val intent = Intent(RuntimeEnvironment.getApplication(), QrCaptureActivity::class.java).putExtra("extra_timestamp", Timestamp.now())
        val scanner = Robolectric.buildActivity(QrCaptureActivity::class.java, intent).setup().get().also(::drawFrame)
        val request = shadowOf(scanner).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertTrue(dialog.isShowing)
        assertEquals(scanner.getString(R.string.no_camera_permission), dialog.message)
        assertEquals(dialog.message, dialog.findViewById<TextView>(R.id.text).text.toString())
        dialog.findViewById<TextView>(R.id.button).performClick()
        assertFalse(dialog.isShowing)
    }
}
