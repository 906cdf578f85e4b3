package velrato.android.common.presentation.scanner

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeImageAnalyzerTest {

    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    private fun analyzer(found: MutableList<String?>) = BarcodeImageAnalyzer(
        CodeScanner(),
        BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()),
        { it.run() },
        { barcodes -> found.addAll(barcodes.map { it.rawValue }) },
    )

    @Test
    fun aFrameWithAQrCodeHandsItsValueToTheListener() {
        val found = mutableListOf<String?>()
        analyzer(found).scanBitmap(qrBitmap("member-4711"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("member-4711"), found)
    }

    @Test
    fun aFrameWithoutACodeReportsNothing() {
        val found = mutableListOf<String?>()
        val blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        analyzer(found).scanBitmap(blank)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(found.isEmpty())
    }
}
