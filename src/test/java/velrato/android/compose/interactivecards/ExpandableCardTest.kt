/*
 * Composes the expandable card's header through its generated closure inside a Column in a
 * Robolectric ComponentActivity. It reads the drawn texts, then runs the first click action found
 * in the semantics tree, checking that the label resource shows and the caller's click ran once.
 */
package velrato.android.compose.interactivecards

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.composeNodes
import velrato.android.virtuagym.presentation.screen.composeTexts
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.pro.huxsport.R

@RunWith(RobolectricTestRunner::class)
class ExpandableCardTest {

    /** The card's header shows the caller's label, and a tap on it runs the caller's click. */
    @Test
    fun theHeaderShowsItsLabelAndTakesATap() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        // The closure takes the label resource and the click lambda, and is invoked with the
        // Column's scope as its receiver.
        activity.setContent { Column { ExpandableCardExpandableCardClosure(R.string.whats_new) { clicks++ }.invoke(this) } }
        drawFrame(activity)
        val texts = composeTexts(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.whats_new) in texts)
        // The first node carrying an OnClick action is taken as the header, and its action is
        // invoked directly rather than through a touch.
        composeNodes(activity.window.decorView).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, clicks)
    }
}
