/*
 * Checks that the profile screen offers a Follow button on another member's profile but not on the
 * signed-in member's own. The helper asks the navigator to open a profile and launches the
 * activity. It then advances the main looper until the expected name appears among the Compose
 * texts, draws a frame and returns every text on screen. The test registers a second member first,
 * so both profiles can be read through one ScreenLauncher, the own one before the other.
 */
package velrato.android.virtuagym.presentation.screen.profile

import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.composeTexts
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** Opens the profile of [userId] from the navigator and runs it until it shows [name]; its texts. */
    private fun profileTexts(screens: ScreenLauncher, userId: Long, name: String): List<String> {
        // The navigator takes an Int id, so the Long id is narrowed here.
        screens.navigator.openUserProfile(userId.toInt())
        val profile = screens.launch<UserProfileActivity>()
        assertFalse(profile.isFinishing)
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass advances the looper's clock by 200 ms and sleeps 50 ms of real time so work on
        // other threads can finish. Past 20 s of wall time the loop just stops, and the assertion
        // below reports what was shown.
        while (name !in composeTexts(profile.window.decorView) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        // A frame is drawn before the final read so texts laid out after the last idle are
        // included.
        drawFrame(profile)
        // The message is the whole text list, so a failure shows what the screen held instead of
        // the name.
        return composeTexts(profile.window.decorView).also { assertTrue(it.toString(), name in it) }
    }

    /** The signed-in member's own profile opens without a Follow button; another member's profile offers one. */
    @Test
    fun followIsOfferedOnAnotherMembersProfileOnly() {
        val other = webApi.store.register(mapOf("email" to "zeyn@example.org", "password" to "secret-1", "firstname" to "Zeyn", "lastname" to "Kaya"))
        val screens = ScreenLauncher()
        // The rule is built with signedIn = true, so member is set here.
        val own = profileTexts(screens, webApi.member!!.id, "Mia")
        assertFalse(own.toString(), "Follow" in own)
        val others = profileTexts(screens, other.id, "Zeyn Kaya")
        assertTrue(others.toString(), "Follow" in others)
    }
}
