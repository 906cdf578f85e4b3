package velrato.android.virtuagym.presentation.screen.coach.client.pro.view

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.webapi.WebApiStandInRule
import velrato.android.common.VelratoAppBase

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class GarreVanDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The selected client's pro status, as the client's product card opens it with the client's local member id. */
    @Test
    fun opensForTheClient() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        CoachingBuild.addClient(screens)
        // The local id under which the add-client screen stored and selected the client.
        val memberId = VelratoAppBase.prefs.preferences.getInt("selected_coach_client.local_member_id", 0).toLong()
        val pro = screens.launch<GarreVanDetailActivity>(Intent(screens.host, GarreVanDetailActivity::class.java).putExtra("extra_local_member_id", memberId))
        assertFalse(pro.isFinishing)
        // The client that the card named, not pro yet.
        assertEquals(memberId, pro.presenter.coachClient.localId)
        assertFalse(pro.binding.proSwitch.isChecked)
    }
}
