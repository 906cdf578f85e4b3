/*
 * Seeds the web API store with a member, one exercise definition, one template activity and a
 * plan, signs the member in and waits for the login sync's WorkManager work to finish before
 * reading the plan's local id from SQLite. The first two tests open the workout detail on that id
 * through the screen launcher's navigator. They then step the main looper until the screen's data
 * or its header row is there. The third test marks the plan changed on the server, runs the login
 * sync again with REPLACE and counts the plan's stored activities. Each test gets its own store
 * from the rule.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view

import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.CommonInjector
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

/** The detail of a platform workout that the login sync brought (the plan sync runs for a member of a fitness club). */
@RunWith(RobolectricTestRunner::class)
class WorkoutDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun showsASyncedPlatformWorkout() {
        val localId = syncPlatformWorkout()

        val screens = ScreenLauncher()
        screens.navigator.openWorkoutDetail(localId, Timestamp.now(), null)
        val detail = screens.launch<WorkoutDetailActivity>()
        val until = System.currentTimeMillis() + 20_000
        // Reading the presenter's result fails until it is loaded, so a failure means not ready
        // yet. The loop idles the main looper in 200 ms steps and sleeps 50 ms so background work
        // can post back. It gives up after 20 s and leaves the assertions to report it.
        while (runCatching { detail.presenter.result }.isFailure && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        assertEquals("Full body", detail.binding.titleName.text.toString())
        assertTrue(detail.adapter.itemCount > 1)
    }

    /** The header row bound a second time before its pager has shown the tabs (the pager gets them on a later frame) keeps its tabs' items for then. */
    @Test
    fun aHeaderBoundTwiceBeforeItsTabsShowKeepsThem() {
        val screens = ScreenLauncher()
        screens.navigator.openWorkoutDetail(syncPlatformWorkout(), Timestamp.now(), null)
        val detail = screens.launch<WorkoutDetailActivity>()
        val until = System.currentTimeMillis() + 20_000
        while (detail.adapter.items.none { it is WorkoutDetailHeaderItem } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        val header = detail.adapter.items.first { it is WorkoutDetailHeaderItem }
        // A new delegate and holder are made outside the recycler view, so the holder's pager has
        // not laid out its tabs when the two binds below run back to back.
        val delegate = WorkoutDetailHeaderItemDelegateAdapter()
        val holder = delegate.onCreateViewHolder(detail.activityBinding.recyclerView)
        delegate.onBindViewHolder(holder, header)
        delegate.onBindViewHolder(holder, header)
        // After the second bind the holder must still hold the same header item.
        assertEquals(header, (holder as WorkoutDetailHeaderItemDelegateAdapter.ViewHolder).boundItem)
    }

    /** The login sync run again for a plan changed on the web replaces its template activities instead of adding them a second time. */
    @Test
    fun aSecondPlanSyncStoresEachActivityOnce() {
        val localId = syncPlatformWorkout()
        // Moving the plan's changed time to the store's current time makes plan 7001 count as
        // changed for the next sync.
        webApi.store.row("plan", 7001)!!.changed = webApi.store.now()
        val context = RuntimeEnvironment.getApplication()
        val type = FitnessSyncWorkerType.LOGIN_SYNC.type
        // The manager needs its context set before startSync. REPLACE cancels any unique work
        // still queued under the same name.
        SyncWorkerManager().apply { this.context = context }.startSync(type, ExistingWorkPolicy.REPLACE)
        awaitSync(type.syncType.type)
        val rows = CommonInjector.applicationComponent.sqliteDatabase.rawQuery(
            "SELECT COUNT(*) FROM actinst WHERE plan_definition_local_id = ?", arrayOf(localId.toString())).use { it.moveToFirst(); it.getInt(0) }
        // On failure the message shows the web API's request log.
        assertEquals("${webApi.standIn.log}", 1, rows)
    }

    private fun syncPlatformWorkout(): Long {
        val store = webApi.store
        // Registers the member under the credentials that signIn uses below.
        store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        // Owner 0 rather than a member's id, as for the platform workout this class covers. The
        // activity and plan below are stored the same way.
        store.put("activity_definition", 5002, obj("name" to "Push up", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "pushup.png"), owner = 0)
        store.put("activity", 9001, obj("act_id" to 5002L, "plan_id" to 7001L, "plan_day_index" to 0L, "order" to 0L, "reps" to listOf(10, 10), "weights" to listOf(0, 0),
            "kcal" to 20L, "template" to true), 0)
        // act_days holds one day that lists activity 9001, the activity put just above for plan
        // 7001, day 0.
        store.put("plan", 7001, obj("name" to "Full body", "description" to "Push and pull", "act_days" to listOf(listOf(9001L)), "difficulty" to 1L, "goal" to 2L), 0)
        SignedInMember.signIn(webApi.standIn)
        awaitSync(SyncType.DEFAULT.type)
        // planid holds the server id and _id the local one. The assertion fails if the sync stored
        // no such plan.
        return CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT _id FROM plan WHERE planid = 7001", null)
            .use { assertTrue("the plan sync stored no platform workout", it.moveToFirst()); it.getLong(0) }
    }

    private fun awaitSync(name: String) {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 60_000
        // all on an empty list is true, so if nothing has been queued under that name the wait
        // ends at once. It has no failure of its own after 60 s; the callers' later queries and
        // assertions fail instead.
        while (!work.getWorkInfosForUniqueWork(name).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100)
        }
    }
}
