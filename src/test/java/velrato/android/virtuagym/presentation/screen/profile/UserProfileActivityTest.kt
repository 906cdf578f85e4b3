package velrato.android.virtuagym.presentation.screen.profile

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The signed-in member's own profile opens. */
    @Test
    fun opensTheMembersOwnProfile() {
        val screens = ScreenLauncher()
        screens.navigator.openUserProfile(webApi.member!!.id.toInt())
        val profile = screens.launch<UserProfileActivity>()
        assertFalse(profile.isFinishing)
    }
}
