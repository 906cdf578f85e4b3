package velrato.android.common.presentation.scanner

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.Image
import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.common.internal.LibraryVersion
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzii
import com.google.android.gms.internal.mlkit_vision_common.zzin
import com.google.android.gms.internal.mlkit_vision_common.zzio
import com.google.android.gms.internal.mlkit_vision_common.zziq
import com.google.android.gms.internal.mlkit_vision_common.zziv
import com.google.android.gms.internal.mlkit_vision_common.zziw
import com.google.android.gms.internal.mlkit_vision_common.zzmi
import com.google.android.gms.internal.mlkit_vision_common.zzmj
import com.google.android.gms.internal.mlkit_vision_common.zzmk
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.sdkinternal.MLTaskExecutor
import com.google.mlkit.vision.barcode.internal.zzf
import com.google.mlkit.vision.barcode.internal.zzh
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.zza
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectFunction
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class BarcodeImageAnalyzer(
    val codeScanner: CodeScanner,
    val barcodeDetector: zzh,
    val executor: ExecutorService,
    val resultListener: CoachClientSelectFunction
) : ImageAnalysis.Analyzer {

    /**
     * The proxy is closed only when the detection task completes, so CameraX delivers no further
     * frame until then.
     */
    override fun analyze(proxy: ImageProxy) {
        val inputImage = createImage(proxy)

        // Run detection unless the detector is closed or the image is too small
        val task = synchronized(barcodeDetector) {
            if (barcodeDetector.a.get()) {
                Tasks.forException(MlKitException("This detector is already closed!", 14))
            } else if (inputImage.c >= 32 && inputImage.d >= 32) {
                barcodeDetector.b.a(barcodeDetector.x, zza(barcodeDetector, inputImage), barcodeDetector.s.a)
            } else {
                Tasks.forException(MlKitException("InputImage width and height should be at least 32!", 3))
            }
        }
        val width = inputImage.c
        val height = inputImage.d
        task.p(zzf(barcodeDetector, width, height)).apply {
            addOnSuccessListener { barcodes ->
                executor.execute { resultListener.onSuccess(barcodes) }
            }
            addOnFailureListener {
                // Failures are only printed, and the result listener gets no call.
                it.printStackTrace()
            }
            // Runs after success and failure alike, so every frame that reaches this point is
            // closed exactly once.
            addOnCompleteListener { proxy.close() }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun createImage(proxy: ImageProxy): InputImage {
        // Throws NullPointerException when the proxy carries no image.
        val mediaImage: Image = proxy.image!!
        val rotationDegrees: Int = proxy.imageInfo.rotationDegrees

        // Despite the name this is milliseconds since boot, and elapsed below uses the same unit.
        val startNs = SystemClock.elapsedRealtime()

        InputImage.c(rotationDegrees)
        // Only JPEG and YUV_420_888 images can be converted
        Preconditions.a("Only JPEG and YUV_420_888 are supported now",
            mediaImage.format == 256 || mediaImage.format == ImageFormat.YUV_420_888)

        val planes: Array<Image.Plane> = mediaImage.planes
        val inputImage: InputImage
        val imageSize: Int
        // 256 is ImageFormat.JPEG, as the check inside this branch confirms.
        if (mediaImage.format == 256) {
            // This is the compressed byte count, not a pixel count.
            imageSize = mediaImage.planes[0].buffer.limit()

            Preconditions.a("Only JPEG is supported now", mediaImage.format == ImageFormat.JPEG)
            val jpegPlanes: Array<Image.Plane>? = mediaImage.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                throw IllegalArgumentException(
                    "Unexpected image format, JPEG should have exactly 1 image plane"
                )
            }

            val buffer: ByteBuffer = jpegPlanes[0].buffer
            // Rewind so a buffer read earlier is copied from its start, making remaining() equal
            // the full limit.
            buffer.rewind()
            val size: Int = buffer.remaining()
            val bytes = ByteArray(size)
            buffer.get(bytes)

            val bitmap2 = BitmapFactory.decodeByteArray(
                bytes,
                0,
                size
            )
            val width = bitmap2.width
            val height0 = bitmap2.height
            if (rotationDegrees == 0) {
                inputImage = InputImage(
                    Bitmap.createBitmap(bitmap2, 0, 0, width, height0)
                )
            } else {
                // Rotation is applied to the pixels, so a 640x480 frame at 90 degrees becomes a
                // 480x640 bitmap.
                val transformMatrix = Matrix()
                transformMatrix.postRotate(rotationDegrees.toFloat())
                inputImage = InputImage(
                    Bitmap.createBitmap(
                        bitmap2, 0, 0, width, height0, transformMatrix, true
                    )
                )
            }
        } else {
            // Rewind every plane so each one is read from its start.
            for (plane0 in planes) {
                if (plane0.buffer != null) {
                    plane0.buffer.rewind()
                }
            }
            val width: Int = mediaImage.width
            val height: Int = mediaImage.height
            // YUV frames keep their rotation as metadata instead of rotated pixels.
            inputImage = InputImage(
                mediaImage,
                width,
                height,
                rotationDegrees
            )
            // Adds half the plane 0 size for the 4:2:0 chroma, so a limit of 307200 gives 460800.
            imageSize = mediaImage.planes[0].buffer.limit() * 3 / 2
        }

        // Report the image construction at most once every 30 seconds
        val format = mediaImage.format
        val height = mediaImage.height
        val width = mediaImage.width
        val logger: zzmj = zzms.a()
        val elapsed = SystemClock.elapsedRealtime() - startNs
        val event = zziv.INPUT_IMAGE_CONSTRUCTION
        val now = SystemClock.elapsedRealtime()
        val lastLogTimes = logger.i
        // The stored time changes only when an event is sent, so frames in between never push the
        // window forward.
        if (lastLogTimes[event] == null || now - (lastLogTimes[event] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
            lastLogTimes[event] = now
            val imageInfo = zzin()
            imageInfo.c = when (format) {
                -1 -> zzii.BITMAP
                35 -> zzii.YUV_420_888
                842094169 -> zzii.YV12
                16 -> zzii.NV16
                17 -> zzii.NV21
                else -> zzii.UNKNOWN_FORMAT
            }
            imageInfo.b = zzio.ANDROID_MEDIA_IMAGE
            // Masking clears the sign bit, so a negative value still yields a non-negative field,
            // for example -1 becomes 0x7fffffff.
            imageInfo.d = imageSize and 0x7fffffff
            imageInfo.f = height and 0x7fffffff
            imageInfo.e = width and 0x7fffffff
            imageInfo.a = 0x7fffffffffffffffL and elapsed
            imageInfo.g = 0x7fffffff and rotationDegrees
            val details = zziq(imageInfo)
            val logEvent = zziw()
            logEvent.c = details
            val wrappedEvent = zzmk(logEvent)
            val versionTask = logger.e
            val libraryVersion = if (versionTask.o()) {
                versionTask.result as String
            } else {
                LibraryVersion.getInstance().getVersion(logger.g)
            }
            MLTaskExecutor.c().execute(zzmi(logger, wrappedEvent, event, libraryVersion))
        }

        return inputImage
    }

}
