package velrato.android.virtuagym.presentation.screen.workout.detail.view

import android.os.Looper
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
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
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
        val store = webApi.store
        store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.put("activity_definition", 5002, obj("name" to "Push up", "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "pushup.png"), owner = 0)
        store.put("activity", 9001, obj("act_id" to 5002L, "plan_id" to 7001L, "plan_day_index" to 0L, "order" to 0L, "reps" to listOf(10, 10), "weights" to listOf(0, 0),
            "kcal" to 20L, "template" to true), 0)
        store.put("plan", 7001, obj("name" to "Full body", "description" to "Push and pull", "act_days" to listOf(listOf(9001L)), "difficulty" to 1L, "goal" to 2L), 0)
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val localId = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT _id FROM plan WHERE planid = 7001", null)
            .use { assertTrue("the plan sync stored no platform workout", it.moveToFirst()); it.getLong(0) }

        val screens = ScreenLauncher()
        screens.navigator.openWorkoutDetail(localId, Timestamp.now(), null)
        val detail = screens.launch<WorkoutDetailActivity>()
        val until = System.currentTimeMillis() + 20_000
        while (runCatching { detail.presenter.result }.isFailure && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        assertEquals("Full body", detail.binding.titleName.text.toString())
        assertTrue(detail.adapter.itemCount > 1)
    }
}
