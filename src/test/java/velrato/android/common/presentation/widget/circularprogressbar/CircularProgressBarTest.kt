/*
 * Checks under Robolectric that a 200 by 200 px circular progress bar with its text shown draws
 * its label smaller than itself. It draws onto a canvas whose drawText override records the
 * paint's text size.
 */
package velrato.android.common.presentation.widget.circularprogressbar

import android.graphics.Canvas
import android.graphics.Paint
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CircularProgressBarTest {

    /** The percentage label of a 200 px bar is drawn smaller than the bar, so it fits inside it. */
    @Test
    fun theLabelFitsInsideTheBar() {
        val bar = CircularProgressBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        bar.showText = true
        bar.layout(0, 0, 200, 200)
        // The size stays 0 if drawText is never called, so the assertion also fails when no label
        // is drawn; with several calls, the last one's size is checked.
        var textSize = 0f
        bar.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                textSize = paint.textSize
            }
        })
        assertTrue("the label is drawn $textSize px high", textSize > 0f && textSize < 200f)
    }
}
