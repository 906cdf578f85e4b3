package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryHeaderItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.idleUntil

@RunWith(RobolectricTestRunner::class)
class DiaryActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * The diary of a day opens for a signed-in member (a signed-out one is handed to the sign-in screen);
     * the toolbar's today button switches it to today.
     */
    @Test
    fun opensTheDayForASignedInMember() {
        val screens = ScreenLauncher()
        screens.navigator.openDiary(Timestamp.Factory.now().plusDays(-40), null)
        val diary = screens.launch<DiaryActivity>()
        assertFalse(diary.isFinishing)
        assertNull(shadowOf(diary).nextStartedActivity)

        idleUntil(10) { diary.adapter.items.isNotEmpty() }
        assertFalse((diary.adapter.items.first() as DiaryHeaderItem).timestamp.isToday())
        diary.binding.toolbar.findViewById<View>(R.id.menu_calendar_today).performClick()
        idleUntil(10) { (diary.adapter.items.firstOrNull() as? DiaryHeaderItem)?.timestamp?.isToday() == true }
        assertTrue(diary.adapter.items.toString(), (diary.adapter.items.first() as DiaryHeaderItem).timestamp.isToday())
    }
}
