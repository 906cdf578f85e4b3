/*
 * Checks under Robolectric that the add-client stepper refuses a malformed e-mail. The test fills
 * the first step's name and e-mail through ClientBasicInfoFragment's setters, clicks the stepper's
 * button and runs the main looper. It then asserts three things: the stepper's position, the
 * e-mail field's error, and the webApi request log. The order is sign-in, launch, fill, click,
 * idle, then assert.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class ClientBasicInfoFragmentTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** An invalid e-mail address keeps the coach on the basic info step, marked, and nothing reaches the club. */
    @Test
    fun refusesAnInvalidEmail() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        val add = screens.launch<AddClientActivity>(Intent(screens.host, AddClientActivity::class.java))
        // findStep(0) returns the adapter's first step. The cast throws if that step is not a
        // ClientBasicInfoFragment.
        val basic = add.binding.stepperLayout.adapter.findStep(0) as ClientBasicInfoFragment
        basic.setFirstName("Kim")
        basic.setLastName("Jansen")
        // "kim@" has nothing after the at sign, which is the invalid case under test.
        basic.setEmail("kim@")
        ((add.binding.stepperLayout.getChildAt(1) as LinearLayout).getChildAt(2) as Button).performClick()
        // Advances the main looper by 500 ms, so work posted by the click runs before the asserts
        // read the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Position 0 is the step fetched above, so staying there means the click did not move the
        // stepper on.
        assertEquals(0, add.binding.stepperLayout.currentStepPosition)
        assertEquals(add.getString(R.string.email_invalid), basic.binding.emailField.error)
        // Every logged request is checked, and an empty log passes. Any entry starting with a club
        // PUT fails the test.
        assertTrue(webApi.standIn.log.none { it.startsWith("PUT /api/v1/club/") })
    }
}
