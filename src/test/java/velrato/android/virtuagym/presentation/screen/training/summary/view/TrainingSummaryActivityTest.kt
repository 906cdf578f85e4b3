package velrato.android.virtuagym.presentation.screen.training.summary.view

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class TrainingSummaryActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A finished session's summary opens as the navigator opens it. */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        screens.navigator.openTrainingSummary("session-1", "", true, false, AnalyticsScreen.values()[0])
        assertFalse(screens.launch<TrainingSummaryActivity>().isFinishing)
    }
}
