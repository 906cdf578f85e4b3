package velrato.android.virtuagym.presentation.screen.club.detail.view

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ClubDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * The club detail opens as the navigator opens it (no club given: the member's own); another club, opened with the item that the
     * club finder's list sends, offers to add it to the member's clubs (the button read "add club button").
     */
    @Test
    fun opensTheMembersClub() {
        val screens = ScreenLauncher()
        screens.navigator.openClubDetail()
        val detail = screens.launch<ClubDetailActivity>()
        assertFalse(detail.isFinishing)

        screens.navigator.openPrideRel(arrayListOf())
        val finder = screens.launch<PrideRelActivity>()
        val other = finder.clubDetailItemMapper.mapToClubDetailItem(ClubV1JsonModel().apply { clubId = 4242; name = "Other Club" }).also { it.visible = false }
        screens.host.startActivity(Intent(screens.host, ClubDetailActivity::class.java).putExtra("extra_club_id", other).putExtra("extra_is_from_club_switcher", true))
        val otherDetail = screens.launch<ClubDetailActivity>()
        assertEquals(emptyList<String>(), idNameTexts(otherDetail.window.decorView))
        assertEquals(View.VISIBLE to otherDetail.getString(R.string.add_club_to_my_clubs), otherDetail.binding.addClubButton.run { visibility to text.toString() })
    }
}
