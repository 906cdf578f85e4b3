package velrato.android.qr_code_check_in.presentation.screen.view

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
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
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun showsTheMembersCode() {
        val intent = Intent(RuntimeEnvironment.getApplication(), QrCodeGeneratorActivity::class.java)
        val activity = Robolectric.buildActivity(QrCodeGeneratorActivity::class.java, intent).setup().get().also(::drawFrame)
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.binding.loader.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        val code = activity.binding.qrCodeImage.drawable as BitmapDrawable
        assertTrue(code.bitmap.width > 0)
        assertEquals(View.VISIBLE, activity.binding.qrCodeImage.visibility)
    }
}
