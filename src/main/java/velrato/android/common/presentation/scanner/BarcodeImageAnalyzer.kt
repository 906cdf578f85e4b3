package velrato.android.common.presentation.scanner

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executor

/**
 * Hands each camera frame to the ML Kit [barcodeDetector]; the barcodes found in a frame go to
 * [resultListener] on [executor]. A frame is closed only when its detection task completes, so
 * CameraX delivers no further frame until then.
 */
class BarcodeImageAnalyzer(
    val codeScanner: CodeScanner,
    val barcodeDetector: BarcodeScanner,
    val executor: Executor,
    val resultListener: (List<Barcode>) -> Any?
) : ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(proxy: ImageProxy) {
        // Throws NullPointerException when the proxy carries no image. YUV frames keep their
        // rotation as metadata instead of rotated pixels.
        val inputImage = InputImage.fromMediaImage(proxy.image!!, proxy.imageInfo.rotationDegrees)
        scan(inputImage)
            // Runs after success and failure alike, so every frame that reaches this point is
            // closed exactly once.
            .addOnCompleteListener { proxy.close() }
    }

    /**
     * Scans one still frame (for example a picture from the gallery, or a frame that stands in for
     * the camera) the same way as a camera frame.
     */
    fun scanBitmap(bitmap: Bitmap, rotationDegrees: Int = 0): Task<List<Barcode>> =
        scan(InputImage.fromBitmap(bitmap, rotationDegrees))

    private fun scan(inputImage: InputImage): Task<List<Barcode>> =
        barcodeDetector.process(inputImage).apply {
            addOnSuccessListener { barcodes ->
                executor.execute { resultListener(barcodes) }
            }
            addOnFailureListener {
                // Failures are only printed, and the result listener gets no call.
                it.printStackTrace()
            }
        }
}
