package velrato.android.virtuagym.presentation.screen.onboarding.view

import android.os.Looper
import android.text.Spanned
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.TalraVexActivity
import velrato.android.virtuagym.presentation.screen.drawFrame

/** Onboarding hands a new member on to the habit intake; the PRO offer highlights each feature's key words. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun onboardingOpensProOfferWithHighlightedFeatures() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().also(::drawFrame)
        // Idling the main looper runs the posted start of the next screen, so nextStartedActivity
        // can see it.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(onboarding).nextStartedActivity
        assertEquals(HabitIntakeActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(HabitIntakeActivity::class.java, next).setup().get().also(::drawFrame)

        val offer = Robolectric.buildActivity(TalraVexActivity::class.java).setup().get().also(::drawFrame)
        val feature = offer.findViewById<TextView>(R.id.feature1_text).text as Spanned
        val highlight = offer.getString(R.string.pro_features_video_on_demand_highlight)
        // Spans of any type count here; only the range of the first span is checked.
        val spans = feature.getSpans(0, feature.length, Any::class.java)
        assertTrue(spans.isNotEmpty())
        // The first span's range must cover exactly the video-on-demand highlight string, neither
        // more nor less.
        assertEquals(highlight, feature.subSequence(feature.getSpanStart(spans[0]), feature.getSpanEnd(spans[0])).toString())
    }
}
