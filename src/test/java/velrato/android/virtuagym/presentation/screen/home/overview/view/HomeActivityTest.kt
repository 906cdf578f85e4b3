package velrato.android.virtuagym.presentation.screen.home.overview.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import java.time.Duration
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.composeNodes
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemTileDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.virtuagym.pro.huxsport.R

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /**
     * The launcher: the home of a signed-in member with an activity planned today opens and draws on a phone's screen
     * (my plan's day card among its pages, the home's tiles divided by their borders) with its navigation items; selecting
     * one shows its tab (the empty slot under the navigation button keeps the tab shown).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun opensAndSwitchesTabs() {
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        webApi.store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "met" to 8.0), owner = 0)
        webApi.store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to member.id, "timestamp" to Timestamp.now().startOfDay().timeInMillis / 1000, "done" to false, "duration" to 1800L), member.id)
        SignedInMember.signIn(webApi.standIn)
        val context = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(context)
        var deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        // Frames wait for the clock, since the tabs' loaders animate without end and an unbounded idle never returns.
        ShadowChoreographer.setPaused(true)
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        assertFalse(home.isFinishing)
        val planned = ArrayList<View>()
        val tiles = (home.navigationItems[0].contentFragment as CustomHomeScreenFragment).binding.list
        var tile: CustomHomeScreenItemTileDelegateAdapter.ViewHolder? = null
        deadline = System.currentTimeMillis() + 20_000
        while ((planned.isEmpty() || tile == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
            drawFrame(home)
            home.window.decorView.findViewsWithText(planned, "Running", View.FIND_VIEWS_WITH_TEXT)
            tile = (0 until tiles.childCount).map { tiles.getChildViewHolder(tiles.getChildAt(it)) }.filterIsInstance<CustomHomeScreenItemTileDelegateAdapter.ViewHolder>().firstOrNull()
        }
        assertTrue(planned.isNotEmpty())
        // The home's first tile: its right border runs down the tile's right edge, its bottom border along its bottom
        // edge, its icon stands centred over its label.
        val border = tile!!.binding.borderLineRight
        assertEquals(listOf(tile.itemView.width, tile.itemView.height, tile.itemView.height), listOf(border.right, border.height, tile.binding.borderLineBottom.bottom))
        assertEquals(tile.itemView.width / 2, (tile.binding.tileIcon.left + tile.binding.tileIcon.right) / 2)
        // Each tile opens its own screen (its route is a deeplink; the calendar is my plan's day on the home), the
        // membership the member's services page in a custom tab.
        val opened = (0 until tiles.childCount).map { tiles.getChildViewHolder(tiles.getChildAt(it)) }.filterIsInstance<CustomHomeScreenItemTileDelegateAdapter.ViewHolder>().map {
            it.binding.touchView.performClick()
            val intent = shadowOf(home).nextStartedActivity
            it.item.title + " " + (intent.component?.shortClassName?.substringAfterLast('.') ?: intent.data?.path)
        }
        assertEquals(listOf("Activities ActivityBrowserActivity", "Workouts WorkoutOverviewActivity", "Calendar HomeActivity", "Schedule ScheduleActivity",
            "Club ClubDetailActivity", "Membership /autologin", "Progress ProgressOverviewActivity", "Challenges ChallengeOverviewActivity"), opened)
        val bar = home.binding.bottomNavigationBar
        assertTrue(bar.itemsCount > 1)
        var shown = 0
        for (index in 1 until bar.itemsCount) {
            bar.setCurrentItem(index)
            if (home.navigationItems[index].contentFragment !is HomeEmptyFragment) shown = index
            assertEquals(shown, home.binding.viewPager.currentItem)
        }
    }

    /** My plan, opened by a tap on its tab, shows no layout's placeholder words (its habits subtitle read "habits subtitle" for a member without habits). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun myPlanShowsNoLayoutWords() {
        webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        SignedInMember.signIn(webApi.standIn)
        val context = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeMyPlanFragment }
        tap((home.binding.bottomNavigationBar.getChildAt(0) as ViewGroup).getChildAt(tab))
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50); drawFrame(home) }
        assertEquals(tab, home.binding.viewPager.currentItem)
        assertEquals(emptyList<String>(), idNameTexts((home.navigationItems[tab].contentFragment as HomeMyPlanFragment).binding.root))
    }

    /** The Me tab's Club chip, tapped, shows the club card with the club's name (it showed the posts page; the card, under the last chip, had no name). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun meTabClubChipShowsTheClubsName() {
        SignedInMember.signIn(webApi.standIn)
        val context = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        tap((home.binding.bottomNavigationBar.getChildAt(0) as ViewGroup).getChildAt(home.navigationItems.indexOfFirst { it.contentFragment is HomeMeFragment }))
        fun clickable(n: SemanticsNode?): SemanticsNode? = if (n == null || n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable(n.parent)
        fun chip() = composeNodes(home.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Club" } }?.let(::clickable)
        idleUntil { drawFrame(home); chip() != null }
        // The chip is touched through the window, as a finger does.
        val at = chip()!!.boundsInWindow
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, action, at.center.x, at.center.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fun clubName() = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Stand-in Club", View.FIND_VIEWS_WITH_TEXT) }
            .any { it.isShown && generateSequence(it.parent) { p -> p.parent }.any { p -> p is AccountClubView } }
        idleUntil { drawFrame(home); clubName() }
        assertTrue(clubName())
    }

    /** The navigation button tapped again while its list still shrinks away (closing) opens the list with its items. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun navigationListReopenedWhileClosingKeepsItsItems() {
        SignedInMember.signIn(webApi.standIn)
        val context = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val fab = home.binding.navigationFab
        val list = fab.navigationFabItemHolder.findViewById<ViewGroup>(R.id.navigation_list)
        fun frames(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); drawFrame(home) }
        tap(fab)
        frames(6)
        assertTrue(list.childCount > 1)
        // Closing shrinks the list for 300 ms; the button is tapped again 150 ms in.
        tap(fab)
        frames(1)
        tap(fab)
        frames(6)
        assertTrue(list.childCount > 1 && list.isShown)
    }
}
