/*
 * Checks that the fitpoints explanation screen, requested through the ScreenLauncher's navigator
 * for the rule's signed-in member, launches and does not finish at once.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class FitpointsExplanationActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The fitpoints explanation opens as the navigator opens it. */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        // The navigator's request is the intent that launch picks up.
        screens.navigator.openFitpointsExplanation()
        assertFalse(screens.launch<FitpointsExplanationActivity>().isFinishing)
    }
}
