/*
 * Opens QrCodeGeneratorActivity with a plain intent while the webApi rule has a signed-in member.
 * It pumps the main looper until the loader hides or 10 s pass, then inspects the shown bitmap.
 * The second test reads the content back from that bitmap with zxing and encodes the same content
 * again at QR_CODE_SIZE with error correction L. It then checks that the shown bitmap is exactly
 * as wide and tall as the area zxing's modules cover.
 */
package velrato.android.qr_code_check_in.presentation.screen.view

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The check-in screen, opened as DeeplinkHandler opens it, shows the signed-in member's QR code. */
@RunWith(RobolectricTestRunner::class)
class QrCodeGeneratorActivityTest {
    /**
     * signedIn = true gives the screen a member whose code it can load.
     */
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun showsTheMembersCode() {
        val intent = Intent(RuntimeEnvironment.getApplication(), QrCodeGeneratorActivity::class.java)
        val activity = Robolectric.buildActivity(QrCodeGeneratorActivity::class.java, intent).setup().get().also(::drawFrame)
        // If the deadline passes, the loop ends and the checks below run on whatever the screen
        // shows at that moment.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.binding.loader.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            // The sleep lets background work finish, and idle then runs what it posted to the main
            // looper, such as hiding the loader.
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        // The cast throws ClassCastException if the image view holds anything but a
        // BitmapDrawable.
        val code = activity.binding.qrCodeImage.drawable as BitmapDrawable
        assertTrue(code.bitmap.width > 0)
        assertEquals(View.VISIBLE, activity.binding.qrCodeImage.visibility)
    }

    @Test
    fun showsTheWholeCodeUpToItsLastRowAndColumn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), QrCodeGeneratorActivity::class.java)
        val activity = Robolectric.buildActivity(QrCodeGeneratorActivity::class.java, intent).setup().get().also(::drawFrame)
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.binding.loader.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        // The same loop as in the first test, so this bitmap is the one shown once loading ends.
        val shown = (activity.binding.qrCodeImage.drawable as BitmapDrawable).bitmap
        // Read the content back from the shown code (its background is transparent: read as white).
        val pixels = IntArray(shown.width * shown.height).also { shown.getPixels(it, 0, shown.width, 0, 0, shown.width, shown.height) }
        // A pixel value of 0 is fully transparent; -1 is 0xFFFFFFFF, opaque white, so zxing sees a
        // white background instead of black.
        val luminance = RGBLuminanceSource(shown.width, shown.height, IntArray(pixels.size) { if (pixels[it] == 0) -1 else pixels[it] })
        // PURE_BARCODE tells zxing that the image holds only the code, unrotated, so it reads the
        // modules directly without searching for the code first.
        val content = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(luminance)), mapOf(DecodeHintType.PURE_BARCODE to true)).text

        // zxing's own bounds of the same code: left, top, width, height.
        val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.L)
        // Error correction L and QR_CODE_SIZE are expected to match how the screen draws the code;
        // otherwise the module grid, and with it the bounds, would differ.
        val code = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, QrCodeGeneratorActivity.QR_CODE_SIZE, QrCodeGeneratorActivity.QR_CODE_SIZE, hints)
        // enclosingRectangle returns left, top, width and height of the set modules; for example,
        // a code covering 290 by 290 inside the square must be shown as a 290 by 290 bitmap, with
        // no margin.
        val bounds = code.enclosingRectangle
        assertEquals(listOf(bounds[2], bounds[3]), listOf(shown.width, shown.height))
    }
}
