package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import android.os.Looper
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame

@RunWith(RobolectricTestRunner::class)
class AccessActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The email login of the fitness access screen signs a registered member in and opens the onboarding. */
    @Test
    fun emailLoginOpensOnboarding() {
        webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        val activity = Robolectric.buildActivity(AccessActivity::class.java).setup().get().also(::drawFrame)
        // Runs the work the startup posted before the first click.
        shadowOf(Looper.getMainLooper()).idle()
        val login = activity.findViewById<Button>(R.id.login_button)
        // This first click has empty fields; the 600 ms sleep below keeps the second click from
        // landing inside the guard.
        login.performClick()
        activity.findViewById<RoundedCornersInputEditText>(R.id.email).inputText = SignedInMember.EMAIL
        activity.findViewById<RoundedCornersInputEditText>(R.id.password).inputText = SignedInMember.PASSWORD
        Thread.sleep(600) // the button takes one click per half second (of the wall clock)
        login.performClick()
        // Waits up to 60 seconds of wall clock, idling every 50 ms so the sign-in's background
        // work can finish.
        val deadline = System.currentTimeMillis() + 60_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(UserDetails.isLoggedIn)
        // A null started activity yields a null class name, which fails the comparison.
        assertEquals(FitnessOnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
