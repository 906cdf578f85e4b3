/*
 * Runs the navigator's training details flow with an intent for TrainingDetailsActivity and checks
 * that it is sent elsewhere. The intent the navigator actually starts names the onboarding
 * activity instead, and that activity launches without finishing.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class TrainingDetailsOnboardingActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A member who never chose a display density is shown the training details onboarding first. */
    @Test
    fun opensBeforeTheTrainingDetails() {
        val screens = ScreenLauncher()
        screens.navigator.startTrainingDetailsFlow(Intent(screens.host, TrainingDetailsActivity::class.java))
        // The intent the navigator started; it is checked and then launched itself.
        val opened = screens.opened()
        assertEquals(TrainingDetailsOnboardingActivity::class.java.name, opened.component!!.className)
        assertFalse(screens.launch<TrainingDetailsOnboardingActivity>(opened).isFinishing)
    }
}
