package velrato.android.common.presentation.screen.devsettings.view

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The developer settings: the environment switch that points the app's web API clients at a test server. */
@RunWith(RobolectricTestRunner::class)
class DevSettingsActivityTest {

    @Test
    fun theEnvironmentSwitchPointsTheApiAtTheTestServerAndReportsTheChange() {
        // As the access screen's listener opens it.
        val access = Robolectric.buildActivity(CmaAccessActivity::class.java).setup().get().also(::drawFrame)
        val controller = Robolectric.buildActivity(DevSettingsActivity::class.java, Intent(access, DevSettingsActivity::class.java)).setup()
        val settings = controller.get().also(::drawFrame)
        assertNull(PlatformUrl.testServerBaseUrl())

        settings.findViewById<EditText>(R.id.test_server_input).setText(" http://127.0.0.1:8080/ ")
        // The server alone doesn't switch: the test environment must be on too.
        assertNull(PlatformUrl.testServerBaseUrl())
        settings.findViewById<CheckBox>(R.id.use_test_check_box).performClick()
        assertEquals("http://127.0.0.1:8080", PlatformUrl.testServerBaseUrl())

        settings.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        // Shown again, the stored settings are read back; a bare host is reached over HTTPS.
        val again = Robolectric.buildActivity(DevSettingsActivity::class.java).setup().get().also(::drawFrame)
        assertEquals(true, again.findViewById<CheckBox>(R.id.use_test_check_box).isChecked)
        again.findViewById<EditText>(R.id.test_server_input).setText("test.gymplatform.example")
        assertEquals("https://test.gymplatform.example", PlatformUrl.testServerBaseUrl())
    }
}
