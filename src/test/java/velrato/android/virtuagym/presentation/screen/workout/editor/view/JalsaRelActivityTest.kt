package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.webapi.WebApiStandInRule

/** The workout editor, opened on a workout that the member created in the workout browser. */
@RunWith(RobolectricTestRunner::class)
class JalsaRelActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun opensTheCreatedWorkout() {
        val screens = ScreenLauncher()
        screens.navigator.openWorkoutBrowser()
        val browser = screens.launch<WorkoutOverviewActivity>()
        browser.presenter.onCreateWorkoutClicked()
        val repository = browser.presenter.workoutInteractor.elraLorRepository
        val deadline = System.currentTimeMillis() + 20_000
        while (runBlocking { repository.findAllFromUser() }.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        val workout = runBlocking { repository.findAllFromUser() }.single()
        screens.navigator.openJalsaRel(workout.localId!!, Timestamp.now(), isNewWorkout = true)
        val editor = screens.launch<JalsaRelActivity>()
        assertFalse(editor.isFinishing)
        assertTrue(editor.dayAdapter.itemCount > 0)
    }
}
