package velrato.android.virtuagym.presentation.screen.workout.history.view

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class WorkoutHistoryActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The workout history opens as the workouts card's history link opens it. */
    @Test
    fun opensFromTheWorkoutsCard() {
        val screens = ScreenLauncher()
        screens.navigator.startActivityWithTransition(Intent(screens.host, WorkoutHistoryActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
        val history = screens.launch<WorkoutHistoryActivity>()
        assertFalse(history.isFinishing)
        // Its button, which opens the workouts to plan one, says so (it read "action button").
        assertEquals(emptyList<String>(), idNameTexts(history.window.decorView))
        assertEquals(history.getString(R.string.plan_workout), history.binding.actionButton.text.toString())
    }
}
