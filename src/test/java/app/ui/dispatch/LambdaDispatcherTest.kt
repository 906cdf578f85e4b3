/*
 * Checks, under Robolectric, that invoking a LambdaDispatcher built from a club banner fragment
 * and the number 26 on the fragment's banner image starts a web page activity carrying the
 * banner's link. The test hosts the fragment in a set-up FragmentActivity and gives it its item as
 * JSON in the arguments. It then reads the next started intent from the activity's shadow.
 */
package app.ui.dispatch

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItem
import velrato.android.virtuagym.presentation.screen.home.custom.view.ClubBannerItemFragment
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** A tapped club banner with a picture opens the banner's link, not its picture. */
    @Test
    fun aTappedBannerOpensItsLink() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val item = ClubBannerItem("Summer offer", "https://example.org/banner.jpg", 3, "https://example.org/summer", "", "")
        val banner = ClubBannerItemFragment().apply {
            arguments = Bundle().apply { putString(ClubBannerItemFragment.EXTRA_ITEM_JSON, Gson().toJson(item)) }
        }
        // commitNow attaches the fragment synchronously, so its view and binding exist before the
        // dispatcher is handed bannerImg.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, banner).commitNow()
        LambdaDispatcher(banner, 26).invoke(banner.binding.bannerImg)
        // The expected URL is the item's fourth constructor argument, not its second, so the test
        // fails if the picture URL is opened instead of the link.
        assertEquals("https://example.org/summer", shadowOf(host).nextStartedActivity.getStringExtra(WebPageActivity.EXTRA_URL))
    }
}
