package velrato.android.features.habits.presentation.widget.cyvonix.view

import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import velrato.android.common.domain.UserDetails
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWithStreak
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import java.time.Duration

/**
 * The habits week widget on the home screen's my plan tab (the club has habits on) shows the
 * member's habits of the week: a water habit of 8 glasses on the server, fetched by the full sync
 * that pulling the tab down starts.
 */
@RunWith(RobolectricTestRunner::class)
class CyvoNixWidgetTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** Frames wait for the clock (the tabs' loaders animate without end). */
    @Before
    fun device() = ShadowChoreographer.setPaused(true)

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun showsTheMembersHabitsOnTheMyPlanTab() {
        val context = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        val club = webApi.store.clubs.values.first()
        // Water is a pro habit: the club offers it to its members by the additional pro habits switch.
        @Suppress("UNCHECKED_CAST")
        (club["features"] as MutableMap<String, Any?>)["enable_additional_pro_habits"] = true
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        webApi.store.put("habit", "water-8", obj("habit_type" to "water", "preferred_days" to "mo,tu,we,th,fr,sa,su", "daily_goal" to 8.0,
            "enabled" to true, "timestamp_start" to now - 86_400_000L, "timestamp_edit" to now), member.id, club["id"] as Long)
        SignedInMember.signIn(webApi.standIn)
        assertEquals(member.id.toInt(), UserDetails.userId)
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        home.binding.bottomNavigationBar.setCurrentItem(home.navigationItems.indexOfFirst { it.contentFragment is HomeMyPlanFragment })
        val myPlan = home.navigationItems.first { it.contentFragment is HomeMyPlanFragment }.contentFragment as HomeMyPlanFragment
        val widget = myPlan.binding.cyvoNix
        // Pulling down starts the full sync; the tab reloads its widgets when the sync ends.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(myPlan.binding.swipeRefresh, "mListener").onRefresh()
        val type = FitnessSyncWorkerType.FULL_SYNC.type
        fun water() = widget.presenter.habits.filterIsInstance<HabitWithStreak>().firstOrNull { it.habitWeek.habit.habitType == HabitType.WATER }
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val done = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.syncType.type).get().lastOrNull()?.state?.isFinished == true
            if (done && water()?.habitWeek?.habit?.remoteId != null) break
            Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, widget.visibility)
        assertTrue(widget.presenter.habits.isNotEmpty())
        assertEquals(widget.presenter.habits.size, widget.adapter!!.itemCount)
        val water = water()
        assertNotNull(widget.presenter.habits.filterIsInstance<HabitWithStreak>().map { it.habitWeek.habit.habitType }.toString(), water)
        assertEquals("water-8", water!!.habitWeek.habit.remoteId)
        assertEquals(8.0, water.habitWeek.habit.dailyGoal.toDouble(), 0.0)
        // The tile shows the synced goal, not the default one the tab drew before the sync.
        assertTrue(widget.adapter!!.itemList.any { (it as? HabitWithStreak)?.habitWeek?.habit == water.habitWeek.habit })
    }

    /**
     * Two open water habits: 2 glasses since two days ago, then 3 glasses since yesterday, which comes in with a later
     * sync (a goal changed elsewhere). The tile shows the newer goal.
     */
    @Test
    fun showsTheNewerGoalOfTwoOpenHabitsOfOneType() {
        val context = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        val club = webApi.store.clubs.values.first()
        @Suppress("UNCHECKED_CAST")
        (club["features"] as MutableMap<String, Any?>)["enable_additional_pro_habits"] = true
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        fun water(guid: String, goal: Double, start: Long) = webApi.store.put("habit", guid, obj("habit_type" to "water", "preferred_days" to "mo,tu,we,th,fr,sa,su",
            "daily_goal" to goal, "enabled" to true, "timestamp_start" to start, "timestamp_edit" to System.currentTimeMillis()), member.id, club["id"] as Long)
        water("water-2", 2.0, now - 2 * 86_400_000L)
        SignedInMember.signIn(webApi.standIn)
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        home.binding.bottomNavigationBar.setCurrentItem(home.navigationItems.indexOfFirst { it.contentFragment is HomeMyPlanFragment })
        val myPlan = home.navigationItems.first { it.contentFragment is HomeMyPlanFragment }.contentFragment as HomeMyPlanFragment
        val widget = myPlan.binding.cyvoNix
        fun goal() = widget.presenter.habits.filterIsInstance<HabitWithStreak>()
            .firstOrNull { it.habitWeek.habit.habitType == HabitType.WATER && it.habitWeek.habit.remoteId != null }?.habitWeek?.habit?.dailyGoal
        // Pulls the tab down (a full sync) and waits for the sync's end and the reload that shows [goal].
        fun pullUntil(expected: Float) {
            ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(myPlan.binding.swipeRefresh, "mListener").onRefresh()
            val type = FitnessSyncWorkerType.FULL_SYNC.type
            for (i in 0 until 600) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val done = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.syncType.type).get().lastOrNull()?.state?.isFinished == true
                if (done && goal() == expected) break
                Thread.sleep(50)
            }
        }
        pullUntil(2f)
        assertEquals(2f, goal())
        water("water-3", 3.0, now - 86_400_000L)
        pullUntil(3f)
        val shown = widget.adapter!!.itemList.filterIsInstance<HabitWithStreak>().filter { it.habitWeek.habit.habitType == HabitType.WATER }
        assertEquals(listOf(3f), shown.map { it.habitWeek.habit.dailyGoal })
    }
}
