package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class WorkoutOverviewActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The workout browser ("show all" of the club workouts card) opens from today. */
    @Test
    fun opensTheWorkoutBrowser() {
        val screens = ScreenLauncher()
        screens.navigator.openWorkoutBrowser()
        val overview = screens.launch<WorkoutOverviewActivity>()
        assertFalse(overview.isFinishing)
    }
}
