package velrato.android.virtuagym.presentation.screen.onboarding.view

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.name.NameIntakeFragment
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

@RunWith(RobolectricTestRunner::class)
class FitnessOnboardingActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** A club member without a name goes through every intake page (the name typed is kept) to the loading screen. */
    @Test
    fun intakePagesLeadToTheLoadingScreen() {
        webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD))
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        // As the access screen opens it (AccessPresenter.openOnboarding).
        val intent = Intent(app, FitnessOnboardingActivity::class.java).putExtra("extra_is_newly_registered_user", false).addFlags(83886080)
        val activity = Robolectric.buildActivity(FitnessOnboardingActivity::class.java, intent).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pages = activity.fragmentClasses.map { it.simpleName }
        assertEquals("pages $pages", NameIntakeFragment::class.java, activity.fragmentClasses.first())

        (activity.getCurrentFragment() as NameIntakeFragment).binding.name.setText("Noah")
        var next: Intent? = null
        for (page in pages.indices) {
            if (next != null) break
            Thread.sleep(600) // the button takes one click per half second (of the wall clock)
            activity.binding.primaryButton.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals("pages $pages", LoadingIntakeActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
        assertEquals("Noah", UserDetails.firstName)
    }
}
