package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.os.Looper
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ScheduleWebviewActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The web schedule shows the club's web schedule page in its content frame, opened on the given week. */
    @Test
    fun showsTheWebScheduleOfTheWeek() {
        val screens = ScreenLauncher()
        screens.navigator.openScheduleWebview(Timestamp.Factory.now())
        val activity = screens.launch<ScheduleWebviewActivity>()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content)
        assertTrue(fragment is ClubWebSchedule)
        // The `!!` fails the test outright if the fragment was given no date.
        assertTrue((fragment as ClubWebSchedule).specificDate!!.startsWith("/week/"))
    }

    /** A date picked in the toolbar's month calendar reloads the schedule on that date's week. */
    @Test
    fun aPickedDateReloadsTheScheduleOnItsWeek() {
        val screens = ScreenLauncher()
        screens.navigator.openScheduleWebview(Timestamp.Factory.now())
        val activity = screens.launch<ScheduleWebviewActivity>()
        val schedule = activity.supportFragmentManager.findFragmentById(R.id.content) as ClubWebSchedule
        shadowOf(activity).clickMenuItem(R.id.datepicker)
        // Runs the main looper's pending work so the sheet exists before it is looked up; single()
        // fails if there is none or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MonthCalendarBottomSheetFragment>().single()
        // Noon keeps the instant well inside 10 March, so the formatted date reads 2021-03-10.
        sheet.listener!!.onDateChanged(Timestamp.Factory.fromMillis(GregorianCalendar(2021, Calendar.MARCH, 10, 12, 0).timeInMillis))
        // onConfirmed follows onDateChanged, so the confirmed date is the one just set.
        sheet.listener!!.onConfirmed()
        val url = shadowOf(schedule.webView).lastLoadedUrl
        // The URL doubles as the failure message, so a failed check shows what was loaded.
        assertTrue(url, url.contains("2021-03-10"))
    }
}
