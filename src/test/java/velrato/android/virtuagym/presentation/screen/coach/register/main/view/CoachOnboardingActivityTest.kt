/*
 * Starts the coach onboarding screen with an e-mail and password in its intent while the
 * choreographer is paused, draws one frame by hand, runs two seconds of the main looper and checks
 * that the screen stays open; the After method unpauses frames for later tests.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.drawFrame

/** A new coach's onboarding, as the coaching access screen's sign-up starts it with the typed e-mail and password. */
@RunWith(RobolectricTestRunner::class)
class CoachOnboardingActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun opensWithTheTypedAccount() {
        // While frames are paused, the only frame comes from the drawFrame call below.
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(host, CoachOnboardingActivity::class.java)
            .putExtra("coach_email", "new.coach@example.com").putExtra("coach_password", "secret12")
        val onboarding = Robolectric.buildActivity(CoachOnboardingActivity::class.java, intent).setup().get().also(::drawFrame)
        // Lets work posted with delays of up to two seconds run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(onboarding.isFinishing)
    }
}
