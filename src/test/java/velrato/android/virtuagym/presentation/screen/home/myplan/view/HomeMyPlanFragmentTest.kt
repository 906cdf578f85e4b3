package velrato.android.virtuagym.presentation.screen.home.myplan.view

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
class HomeMyPlanFragmentTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /**
     * My plan's syncing pill is gone once the sync that the home screen starts has finished, and, with the home
     * reopened within the club member's sync limit, once that sync has been refused.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun syncingPillSlidesOutOnceTheSyncHasFinished() {
        SignedInMember.signIn(webApi.standIn)
        val context = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(context)
        // Frames wait for the clock, since the tabs' loaders animate without end and an unbounded idle never returns.
        ShadowChoreographer.setPaused(true)
        for (open in 1..2) {
            val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeMyPlanFragment }
            home.binding.bottomNavigationBar.setCurrentItem(tab)
            val myPlan = home.navigationItems[tab].contentFragment as HomeMyPlanFragment
            drawFrame(home)
            val deadline = System.currentTimeMillis() + 60_000
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
                drawFrame(home)
            } while ((myPlan.binding.syncingIndicator.isShown || !work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished }) && System.currentTimeMillis() < deadline)
            assertFalse(myPlan.binding.syncingIndicator.isShown)
            home.finish()
        }
        assertEquals("time_limit", work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().single().outputData.getString("reason"))
    }

    /**
     * An activity planned today, duplicated to tomorrow through its row's menu on my plan (the menu icon beside the
     * row's image and texts, the Duplicate row of its actions sheet, tomorrow in the month picker): the banner says so
     * above the phone's screen's bottom, and tomorrow holds the copy (the synced activity has no training session).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun showsTheBannerOfAnActivityDuplicatedFromItsRow() {
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        webApi.store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "met" to 8.0), owner = 0)
        webApi.store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to member.id, "timestamp" to Timestamp.now().startOfDay().timeInMillis / 1000, "done" to false, "duration" to 1800L), member.id)
        SignedInMember.signIn(webApi.standIn)
        val context = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeMyPlanFragment }
        tap((home.binding.bottomNavigationBar.getChildAt(0) as ViewGroup).getChildAt(tab))
        val myPlan = home.navigationItems[tab].contentFragment as HomeMyPlanFragment
        // The views on screen, in the windows shown, that read [text].
        fun shown(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.plus(home.window.decorView)
            .flatMap { w -> ArrayList<View>().also { w.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) } }.filter { (it as TextView).text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) }
        // The first view of [id] under [root] that is on screen.
        fun shown(root: View, id: Int): View? = if (root.id == id && root.isShown && root.getGlobalVisibleRect(Rect())) root
            else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        idleUntil(60) { drawFrame(home); shown(myPlan.binding.root, R.id.menu_icon) != null }
        // The home's welcome sheet and the habit introduction open over my plan; the member closes each with its Ok.
        idleUntil(5) { shown("Ok").size == 2 }
        shown("Ok").forEach { tap(it) }
        tap(shown(myPlan.binding.root, R.id.menu_icon)!!)
        // The actions sheet opens a moment after the touch.
        idleUntil(5) { shown(home.getString(R.string.menu_duplicate)).isNotEmpty() }
        val actions = ShadowDialog.getLatestDialog()
        tap(shown(home.getString(R.string.menu_duplicate)).single())
        val picker = ShadowDialog.getLatestDialog()
        idleUntil(5) { picker !== actions && shown(picker.window!!.decorView, R.id.date) != null }
        val tomorrow = Timestamp.now().plusDays(1)
        if (!tomorrow.isSameMonth(Timestamp.now())) tap(picker.findViewById(R.id.next_button))
        val number = tomorrow.toCalendar()[Calendar.DAY_OF_MONTH].toString()
        idleUntil(5) { shown(number).any { it.id == R.id.date } }
        tap(shown(number).first { it.id == R.id.date })
        idleUntil(1) { false }
        tap(picker.findViewById(R.id.action_button))
        val banner = myPlan.binding.confirmationView.findViewById<TextView>(R.id.confirmation)
        // It shows half a second after the copy, and slides in.
        idleUntil(10) { drawFrame(home); banner.isShown && banner.alpha == 1f }
        val at = Rect()
        assertTrue(banner.isShown && banner.getGlobalVisibleRect(at))
        assertTrue("$at", at.height() == banner.height && at.bottom < home.resources.displayMetrics.heightPixels)
        assertEquals(home.resources.getQuantityString(R.plurals.confirmation_copied_activities, 1, 1, home.getString(R.string.tomorrow)), banner.text.toString())
        CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT _id FROM actinst WHERE deleted = 0 AND timestamp BETWEEN ? AND ?",
            arrayOf(tomorrow.withTime(0, 0, 0).timeInMillis.toString(), tomorrow.endOfDay().timeInMillis.toString())).use { assertEquals(1, it.count) }
    }

    /** My plan's calendar icon opens the month picker, which marks the day of today's activity, and a day picked there becomes the plan's day. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theCalendarIconOpensTheMonthPickerOnThePlansDay() {
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD))
        webApi.store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "met" to 8.0), owner = 0)
        webApi.store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to member.id, "timestamp" to Timestamp.now().startOfDay().timeInMillis / 1000, "done" to false), member.id)
        SignedInMember.signIn(webApi.standIn)
        val context = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeMyPlanFragment }
        tap((home.binding.bottomNavigationBar.getChildAt(0) as ViewGroup).getChildAt(tab))
        val widget = (home.navigationItems[tab].contentFragment as HomeMyPlanFragment).binding.root.findViewById<CalendarWidget>(R.id.calendar_widget)
        // The views on screen, in the windows shown, that read [text].
        fun shown(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.plus(home.window.decorView)
            .flatMap { w -> ArrayList<View>().also { w.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) } }.filter { (it as TextView).text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) }
        // The home's welcome sheet and the habit introduction open over my plan; the member closes each with its Ok once
        // the home's sync has brought today's activity, which the month picker reads when it opens.
        val sync = { WorkManager.getInstance(context).getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get() }
        idleUntil(60) { drawFrame(home); shown("Ok").size == 2 && sync().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
        shown("Ok").forEach { tap(it) }
        val icons = widget.findViewById<ViewGroup>(R.id.images_menu)
        tap(icons.getChildAt(icons.childCount - 1))
        idleUntil(5) { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.date) != null }
        val picker = ShadowDialog.getLatestDialog()
        val today = Timestamp.now().toCalendar()[Calendar.DAY_OF_MONTH].toString()
        val marked = { shown(today).any { it.id == R.id.date && (it.parent as View).findViewById<ViewGroup>(R.id.icon_container).childCount > 0 } }
        idleUntil(20, marked)
        assertTrue(marked())
        val tomorrow = Timestamp.now().plusDays(1)
        if (!tomorrow.isSameMonth(Timestamp.now())) tap(picker.findViewById(R.id.next_button))
        val number = tomorrow.toCalendar()[Calendar.DAY_OF_MONTH].toString()
        idleUntil(5) { shown(number).any { it.id == R.id.date } }
        tap(shown(number).first { it.id == R.id.date })
        idleUntil(2) { false }
        assertTrue(widget.presenter.currentDay.isSameDay(tomorrow))
        assertFalse(picker.isShowing)
    }

    /**
     * My plan's tab tapped again keeps the navigation button shown and my plan active (it hid the button and stopped
     * my plan's reloads); another tab tapped leaves my plan inactive (it kept reloading and tracking behind that tab).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun myPlansTabTappedAgainKeepsTheNavigationButton() {
        SignedInMember.signIn(webApi.standIn)
        val context = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeMyPlanFragment }
        val tabs = home.binding.bottomNavigationBar.getChildAt(0) as ViewGroup
        val myPlan = home.navigationItems[tab].contentFragment as HomeMyPlanFragment
        // A tab's click runs a moment after the touch.
        fun tapTab(index: Int) = tap(tabs.getChildAt(index)).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        tapTab(tab)
        tapTab(tab)
        assertEquals(listOf(tab, true, true), listOf(home.binding.bottomNavigationBar.currentItem, home.binding.navigationFab.isShown, myPlan.habitsVisible))
        tapTab(0)
        assertFalse(myPlan.habitsVisible)
    }

    /** The habit introduction that opens over my plan shows its card from its top and its OK, with its word, on the screen; a touch on it closes the introduction. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theHabitIntroductionClosesWithItsOk() {
        SignedInMember.signIn(webApi.standIn)
        val context = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeMyPlanFragment }
        tap((home.binding.bottomNavigationBar.getChildAt(0) as ViewGroup).getChildAt(tab))
        val intro = { home.supportFragmentManager.findFragmentByTag("habit_introduction") as DialogFragment? }
        idleUntil(60) { drawFrame(home); intro()?.dialog?.isShowing == true && intro()!!.requireView().isLaidOut }
        assertEquals(0, intro()!!.requireView().findViewById<View>(R.id.habit_dialog).top)
        val ok = intro()!!.requireView().findViewById<TextView>(R.id.ok_button)
        assertEquals(home.getString(R.string.ok), ok.text.toString())
        tap(ok)
        idleUntil(5) { intro()?.dialog?.isShowing != true }
        assertFalse(intro()?.dialog?.isShowing == true)
    }
}
