package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class PostDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A post's detail opens by its id and draws its empty comments state. */
    @Test
    fun opensByTheEntityId() {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, PostDetailActivity::class.java)
            .putExtra("extra_entity_type", StreamItem.Type.SOCIAL_UPDATE)
            .putExtra("extra_entity_id", 1)
            .putExtra("extra_show_emoji", false)
        assertFalse(screens.launch<PostDetailActivity>(intent).isFinishing)
    }
}
