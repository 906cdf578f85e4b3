package velrato.android.virtuagym.presentation.widget.coachselection

import android.app.Activity
import android.view.View
import android.widget.VideoView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.virtuagym.client.android.databinding.FragmentIntakeSelectCoachBinding

/** The intake's coach choice: the coach the member taps is stored once its selection video has played to the end. */
@RunWith(RobolectricTestRunner::class)
class MyCoachSelectorViewTest {
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun theTappedCoachIsStoredWhenItsVideoEnds() {
        // The male coach (avatar type 0) is the one chosen to begin with.
        VelratoAppBase.prefs.putInt(0, "usersettings.avatar_type")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val selector = FragmentIntakeSelectCoachBinding.inflate(activity.layoutInflater).coachSelector
        selector.findViewById<View>(R.id.female_coach_selected).performClick()
        val video = selector.findViewById<VideoView>(R.id.video_view)
        shadowOf(video).onCompletionListener.onCompletion(null)
        assertEquals(1, VelratoAppBase.prefs.getInt("usersettings.avatar_type", -1))
    }
}
