/*
 * Opens the club switcher through the app's navigator for a member whom the rule signs in. It then
 * launches the started activity and checks that the screen does not finish as soon as it is set
 * up.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ClubSwitcherActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The club switcher opens for a signed-in member. */
    @Test
    fun opensForASignedInMember() {
        val screens = ScreenLauncher()
        screens.navigator.openClubSwitcher()
        val switcher = screens.launch<ClubSwitcherActivity>()
        assertFalse(switcher.isFinishing)
    }
}
