package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The Onyx scale's settings, as the navigator opens them for the device. */
@RunWith(RobolectricTestRunner::class)
class ZallaFenSymeTraActivityTest {

    @Test
    fun opensTheSettingsOfTheOnyx() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.openZallaFenSymeTra()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ZallaFenSymeTraActivity::class.java.name, next.component!!.className)

        val settings = Robolectric.buildActivity(ZallaFenSymeTraActivity::class.java, next).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(settings.isFinishing)
    }
}
