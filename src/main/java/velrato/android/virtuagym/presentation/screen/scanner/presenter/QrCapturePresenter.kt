package velrato.android.virtuagym.presentation.screen.scanner.presenter

import android.util.DisplayMetrics
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.launch
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.qr.QRCodeParser
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.scanner.BarcodeImageAnalyzer
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Runs the camera of the QR scanner and turns a scanned code into the result the scanner hands
 * back: 1 an activity id, 2 a plan id, 3 an LF Connect link, 4 a web link, 5 an app deeplink, 7 QR
 * JSON content (QrScannerResultHandler maps these codes to their handlers).
 */
class QrCapturePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    lateinit var view: QrCaptureActivity

    /** Frames keep arriving while one code is looked up; only the first one is handled. */
    private var isParsing = false

    interface View

    fun startCamera(activity: QrCaptureActivity) {
        view = activity
        activity.cameraExecutor = Executors.newSingleThreadExecutor()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
        cameraProviderFuture.addListener({
            // A failed provider future makes get() throw here.
            bindCamera(cameraProviderFuture.get())
        }, ContextCompat.getMainExecutor(activity))
    }

    private fun bindCamera(cameraProvider: ProcessCameraProvider) {
        val activity = view
        val previewView = activity.binding.previewView
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

        // Without a display, the view is not attached, and camera setup is skipped entirely.
        val display = previewView.display ?: return
        val metrics = DisplayMetrics().also { display.getRealMetrics(it) }
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // The ratio is always long side over short side, so orientation does not matter. The
        // closer of 4:3 and 16:9 wins, and ties go to 4:3.
        val aspectRatio = maxOf(width, height).toDouble() / minOf(width, height).toDouble()
        val aspect = if (Math.abs(aspectRatio - 4.0 / 3.0) <= Math.abs(aspectRatio - 16.0 / 9.0)) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
        val rotation = display.rotation

        val previewUseCase = Preview.Builder()
            .setTargetAspectRatio(aspect)
            .setTargetRotation(rotation)
            .build()
        previewUseCase.setSurfaceProvider(previewView.surfaceProvider)

        val barcodeScanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )
        // Preview and analysis share one aspect ratio and rotation so analysed frames line up with
        // what is shown.
        val analysisUseCase = ImageAnalysis.Builder()
            .setTargetAspectRatio(aspect)
            .setTargetRotation(rotation)
            .build()
        analysisUseCase.setAnalyzer(
            activity.cameraExecutor,
            BarcodeImageAnalyzer(activity.codeScanner, barcodeScanner, activity.cameraExecutor) { barcodes ->
                barcodes.firstNotNullOfOrNull { it.rawValue }?.let { content ->
                    activity.runOnUiThread { parseQrCode(content) }
                }
            }
        )

        try {
            // A device without a back camera makes binding throw; nothing is bound then.
            cameraProvider.bindToLifecycle(activity, cameraSelector, previewUseCase, analysisUseCase)
        } catch (e: IllegalStateException) {
            Logger.recordException(e)
        } catch (e: IllegalArgumentException) {
            Logger.recordException(e)
        }
    }

    fun parseQrCode(content: String) {
        if (isParsing) return
        isParsing = true
        coroutineScope.launch {
            val qrCodeContent = QRCodeParser.parse(content, retrofitApiClient.mappingApiClient)
            when (qrCodeContent?.type) {
                "activity" -> view.returnQrContent(1, qrCodeContent.id.toString())
                "plan" -> view.returnQrContent(2, qrCodeContent.id.toString())
                "lfconnect" -> view.returnQrContent(3, qrCodeContent.result)
                "regular_link" -> view.returnQrContent(4, qrCodeContent.result)
                "deeplink" -> view.returnQrContent(5, qrCodeContent.result)
                "/qrcontent/json/" -> view.returnQrContent(7, qrCodeContent.result)
                else -> {
                    // An unknown code leaves the scanner open for the next one.
                    view.showSnackbar(R.string.unable_to_process_qr_code)
                    isParsing = false
                }
            }
        }
    }
}
