/*
 * Shows a camera preview for QR scanning and passes the scanned text back to the caller as an
 * activity result. On creation it inflates the layout and injects its dependencies. It then either
 * starts the camera through the presenter or first asks for the camera permission and starts the
 * camera once that is granted. returnQrContent ends the screen with a result, and showSnackbar
 * shows a message over the preview.
 */
package velrato.android.virtuagym.presentation.screen.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks.Companion.logException
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.scanner.CodeScanner
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.scanner.presenter.QrCapturePresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityQrCaptureBinding
import java.util.concurrent.ExecutorService
import javax.inject.Inject

class QrCaptureActivity : FitnessBaseActivity(), QrCapturePresenter.View {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var presenter: QrCapturePresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var codeScanner: CodeScanner

    lateinit var cameraExecutor: ExecutorService

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate;
     * LazyThreadSafetyMode.NONE does no locking around that inflation.
     */
    val binding: ActivityQrCaptureBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityQrCaptureBinding.inflate(layoutInflater) }

    /**
     * Puts qrContent, which may be null, into the intent that launched this activity, so the
     * caller reads it under EXTRA_QR_CONTENT together with resultCode; finish() then closes the
     * scanner.
     */
    fun returnQrContent(resultCode: Int, qrContent: String?) {
        val returnIntent = intent
        returnIntent.putExtra(EXTRA_QR_CONTENT, qrContent)
        setResult(resultCode, returnIntent)
        finish()
    }

    /**
     * The text is looked up through the preview's resources, and the snackbar is anchored to the
     * preview view.
     */
    fun showSnackbar(messageResId: Int) {
        try {
            Snackbar.make(binding.previewView, binding.previewView.resources.getText(messageResId), Snackbar.LENGTH_LONG).show()
        } catch (e: Exception) {
            // This is fine, the snackbar will just not show up
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Injection runs before the permission check because the granted branch calls presenter at
        // once, and the permission callback later needs presenter and dialogFactory.
        Injector.getActivityComponent(this).injectQrCaptureActivity(this)
        // Request camera permissions
        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Camera permission is not granted. Requesting permission")

            // The answer arrives in onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION;
            // until then the camera is not started.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAMERA_PERMISSION
            )
        } else {
            presenter.startCamera(this)
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading an unset lateinit throws, so this guard lets onDestroy finish when
        // cameraExecutor was never assigned.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // The permission is checked again rather than read from grantResults, so an empty
            // result array from an interrupted request counts as denied unless the permission is
            // actually held.
            if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                presenter.startCamera(this)
            } else {
                logException("no camera permission")
                // On denial the camera stays off and the activity stays open, showing only the
                // message dialog.
                dialogFactory.getMessageDialogFromResource(R.string.no_camera_permission).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen from the background counts as
        // another view.
        analyticsInteractor.trackScreenView(AnalyticsScreen.QR_SCANNER)
    }

    companion object {
        const val EXTRA_QR_CONTENT = "extra_qr_content"
        /**
         * Only this request code is handled in onRequestPermissionsResult; results with other
         * codes go straight to super.
         */
        private const val REQUEST_CAMERA_PERMISSION = 2
    }
}
