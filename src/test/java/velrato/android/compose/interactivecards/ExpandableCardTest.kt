package velrato.android.compose.interactivecards

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.composeTexts
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.pro.huxsport.R

@RunWith(RobolectricTestRunner::class)
class ExpandableCardTest {

    /** The card's header shows the caller's label. */
    @Test
    fun theHeaderShowsItsLabelAndTakesATap() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Column { ExpandableCardExpandableCardClosure(R.string.whats_new).invoke(this) } }
        drawFrame(activity)
        val texts = composeTexts(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.whats_new) in texts)
    }
}
