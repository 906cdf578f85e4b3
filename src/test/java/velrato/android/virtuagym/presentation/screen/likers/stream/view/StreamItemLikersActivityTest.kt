package velrato.android.virtuagym.presentation.screen.likers.stream.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class StreamItemLikersActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A post's likers open as the navigator opens them for a social update. */
    @Test
    fun opensForASocialUpdate() {
        val screens = ScreenLauncher()
        // The entity type is put as the activity's own Type enum value and the id as an Int; the
        // screen reads both from these two extras.
        val intent = Intent(screens.host, StreamItemLikersActivity::class.java)
            .putExtra("extra_entity_type", StreamItemLikersActivity.Type.SOCIAL_UPDATE)
            .putExtra("extra_entity_id", 1)
        assertFalse(screens.launch<StreamItemLikersActivity>(intent).isFinishing)
    }
}
