package velrato.android.virtuagym.presentation.screen.diary.overview.view

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class DiaryActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The diary of a day opens for a signed-in member (a signed-out one is handed to the sign-in screen). */
    @Test
    fun opensTheDayForASignedInMember() {
        val screens = ScreenLauncher()
        screens.navigator.openDiary(Timestamp.Factory.now(), null)
        val diary = screens.launch<DiaryActivity>()
        assertFalse(diary.isFinishing)
        assertNull(shadowOf(diary).nextStartedActivity)
    }
}
