/*
 * Brands the store's one club with a hex colour, signs in and launches the home screen from the
 * app's launch intent. After the main looper is advanced one second, both PrimaryColor and the
 * first tab's background must equal that colour.
 */
package velrato.android.common.domain.branding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule

/** Branding: the member's club's colour, synced at sign-in, colours the app's home. */
@RunWith(RobolectricTestRunner::class)
class PrimaryColorTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * The test pauses frames, so this unpauses them once the test is done.
     */
    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun theClubsColourIsTheHomesBackground() {
        // single() requires exactly one club in the store. The colour is given without a leading
        // '#', which is added when it is parsed below.
        webApi.store.brandClub(webApi.store.clubs.keys.single(), "C62828")
        SignedInMember.signIn(webApi.standIn)
        // Frames wait for the clock (the home tabs' loaders animate without end).
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // Moves the paused main looper's clock one second on and runs what is due by then, so the
        // home screen is set up before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val red = Color.parseColor("#C62828")
        assertEquals(red, PrimaryColor.getPrimaryColor(home))
        // The first navigation item's content is the custom home fragment; its root view's
        // background is expected to be a plain ColorDrawable.
        val cards = home.navigationItems[0].contentFragment as CustomHomeScreenFragment
        assertEquals(red, (cards.binding.root.background as ColorDrawable).color)
    }
}
