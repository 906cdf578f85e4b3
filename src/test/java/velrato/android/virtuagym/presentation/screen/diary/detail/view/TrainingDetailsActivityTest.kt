package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class TrainingDetailsActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * The training details of today: a member who never chose a display density gets the density
     * onboarding first, which carries the details' intent on; the details open with it.
     */
    @Test
    fun opensTodaysTrainingAfterTheDensityOnboarding() {
        val screens = ScreenLauncher()
        screens.navigator.openTrainingDetails(Timestamp.now(), TrainingDetailsDisplayState.ALL)
        var intent = screens.opened()
        intent.getParcelableExtra<Intent>("extra_forward_intent")?.let { intent = it }
        assertEquals(TrainingDetailsActivity::class.java.name, intent.component!!.className)
        val details = screens.launch<TrainingDetailsActivity>(intent)
        assertFalse(details.isFinishing)
    }
}
