/*
 * Checks that the followers screen, launched with an explicit intent carrying a member's id, stays
 * open for the rule's signed-in member.
 */
package velrato.android.virtuagym.presentation.screen.followers.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class UserFollowersActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A member's followers open as the profile header opens them. */
    @Test
    fun opensFromTheProfile() {
        val screens = ScreenLauncher()
        // The member's own id is passed as an Int under extra_remote_group_id. The !! relies on
        // signedIn = true in the rule.
        val intent = Intent(screens.host, UserFollowersActivity::class.java).putExtra("extra_remote_group_id", webApi.member!!.id.toInt())
        assertFalse(screens.launch<UserFollowersActivity>(intent).isFinishing)
    }
}
