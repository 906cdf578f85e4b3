package velrato.android.features.progress.presentation.screen.bodymetriccomposition

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.FitnessBodyMetricCompositionActivity
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The body metric composition screen, as the navigator opens it. */
@RunWith(RobolectricTestRunner::class)
class BodyMetricCompositionActivityTest {

    @Test
    fun opensWithItsTabs() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.openBodyMetricComposition()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(FitnessBodyMetricCompositionActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(FitnessBodyMetricCompositionActivity::class.java, next).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        assertFalse(screen.viewModel.state.value.bodyMetricTabs.isEmpty())
    }
}
