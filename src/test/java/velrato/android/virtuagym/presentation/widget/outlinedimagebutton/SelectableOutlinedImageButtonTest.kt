/*
 * Inflates the coach survey layout in a bare activity, checks one of its answer buttons and
 * compares its label's text colour with the accent colour resource.
 */
package velrato.android.virtuagym.presentation.widget.outlinedimagebutton

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.virtuagym.client.android.databinding.FragmentRegisterCoachSurveyBinding

/** The coach survey's answer buttons: a checked answer is drawn in the accent colour. */
@RunWith(RobolectricTestRunner::class)
class SelectableOutlinedImageButtonTest {
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun aCheckedAnswerTakesTheAccentColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = FragmentRegisterCoachSurveyBinding.inflate(activity.layoutInflater).clientSize0Till3Button
        button.setChecked(true)
        // The colour is read from the label TextView inside the button, so this test depends on
        // that view's id in the button's layout.
        assertEquals(activity.getColor(R.color.accent), button.findViewById<TextView>(R.id.label).currentTextColor)
    }
}
