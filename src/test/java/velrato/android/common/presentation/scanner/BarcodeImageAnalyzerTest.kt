/*
 * Feeds BarcodeImageAnalyzer, built with an ML Kit QR-only scanner and an inline executor, a
 * hand-made 300 by 300 YUV camera frame. A frame carrying a QR code must hand the decoded text to
 * the callback, and an empty frame must report nothing. Either way the frame must be closed, which
 * CameraX needs before it can deliver the next frame. The pixels live in one luminance plane that
 * is reached through getImage.
 */
package velrato.android.common.presentation.scanner

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

/** The QR scanner's analyzer as QrCapturePresenter sets it on CameraX, fed a stand-in camera frame. */
@RunWith(RobolectricTestRunner::class)
class BarcodeImageAnalyzerTest {

    /** A YUV_420_888 camera frame (its luminance plane) that shows [text] as a QR code, or nothing. */
    private class Frame(text: String?) : ImageProxy {
        private val size = 300
        /**
         * Each byte starts as -1, which is 255 when read as unsigned luminance, so the frame is
         * white; the code's dark modules are written as 0. Pixel (row, col) sits at row * size +
         * col, which matches the row stride of size and pixel stride of 1 below.
         */
        private val luminance = ByteArray(size * size) { -1 }.also { y ->
            if (text != null) {
                // The encoded matrix is size by size, so its cells map one to one onto pixels;
                // BitMatrix indexing takes x (col) first, then y (row).
                val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
                for (row in 0 until size) for (col in 0 until size) if (matrix[col, row]) y[row * size + col] = 0
            }
        }
        var closed = false
        private val media = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = size
            override fun getHeight() = size
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            // A single plane with row stride equal to the width and pixel stride 1 means the
            // luminance buffer has no padding between rows or pixels.
            override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
                override fun getRowStride() = size
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
            })
            override fun close() = Unit
        }

        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, size, size)
        override fun setCropRect(rect: Rect?) = Unit
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = size
        override fun getWidth() = size
        /**
         * The proxy's own plane list is empty, so in this frame the pixels can only be reached
         * through getImage.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 90
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
        override fun getImage(): Image = media
    }

    /** As QrCapturePresenter builds it: QR codes only, results handed on through an executor. */
    private fun analyzer(found: MutableList<String?>) = BarcodeImageAnalyzer(
        CodeScanner(),
        BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()),
        { it.run() },
        { barcodes -> found.addAll(barcodes.map { it.rawValue }) },
    )

    @Test
    fun aCameraFrameWithAQrCodeHandsItsValueOnAndIsClosed() {
        val found = mutableListOf<String?>()
        val frame = Frame("member-4711")
        analyzer(found).analyze(frame)
        // Idling the main looper lets any result posted there reach the callback before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("member-4711"), found)
        assertTrue(frame.closed)
    }

    @Test
    fun aFrameWithoutACodeReportsNothingAndIsClosedToo() {
        val found = mutableListOf<String?>()
        val frame = Frame(null)
        analyzer(found).analyze(frame)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(found.isEmpty())
        // The frame is closed even when nothing was found, so an empty frame does not hold up the
        // next one.
        assertTrue(frame.closed)
    }
}
