package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.Manifest
import android.os.Looper
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.work.WorkManager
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
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.injection.CommonInjector
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class DiaryActivityItemRepositoryTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * A day with a synced activity: the diary's day query reads it (with its training session columns) and shows it as the day's activities item;
     * external activities of the same day (done, from Health Connect) count as done on the external item only, not on the planned activity's;
     * the frame draws both cards.
     */
    @Test
    fun theDiaryShowsTheSyncedActivityOfADay() {
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        webApi.store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0), owner = 0)
        webApi.store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to member.id, "timestamp" to Timestamp.now().startOfDay().timeInMillis / 1000, "done" to false,
            "distance" to 5.0, "duration" to 1800L, "kcal" to 400L), member.id)
        for (id in 8002L..8003L) {
            webApi.store.put("activity", id, obj("act_id" to 5001L, "user_id" to member.id, "timestamp" to Timestamp.now().startOfDay().timeInMillis / 1000 + 30, "done" to true,
                "external_origin" to "health_connect", "external_activity_id" to "hc-$id", "duration" to 900L), member.id)
        }
        signInAndAwaitTheLoginSync()
        val screens = ScreenLauncher()
        screens.navigator.openDiary(Timestamp.Factory.now(), null)
        val diary = screens.launch<DiaryActivity>()
        val deadline = System.currentTimeMillis() + 10_000
        while (diary.adapter.items.none { it is DiaryActivitiesItem } && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(diary.adapter.items.map { it.javaClass.simpleName }.toString(), diary.adapter.items.any { it is DiaryActivitiesItem })
        assertTrue(diary.adapter.items.any { it is DiaryExternalActivitiesItem })
        val planned = diary.adapter.items.first { it is DiaryActivitiesItem } as DiaryActivitiesItem
        assertEquals(0, planned.amountOfDoneActivities)
        assertFalse(planned.isDone)
        // A frame draws the day's cards: each is a direct child of the list (whose params the delegates cast), and
        // the external card's row holds a thumbnail of each of its activities.
        drawFrame(diary)
        val cards = (0 until diary.binding.recyclerView.childCount).map { diary.binding.recyclerView.getChildAt(it) }.filterIsInstance<CardView>()
        assertEquals(2, cards.size)
        assertEquals(2, cards.last().findViewById<LinearLayout>(R.id.activity_list).childCount)
    }

    /**
     * A workout with an activity added in it: "Full body" (Push-up, Squat) planned today with its
     * detail's button and opened from the diary's card; Sit-up added in its training details is stored with the plan
     * instance only, and the diary's card still reads the workout's name (the day query read the group's plan columns
     * from whichever row came last, Sit-up's none, and the card read "Workout").
     */
    @Test
    fun aWorkoutKeepsItsNameAfterAnActivityIsAddedInIt() {
        val store = webApi.store
        store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        for ((id, name) in listOf(5002 to "Push-up", 5003 to "Squat", 5009 to "Sit-up")) {
            store.put("activity_definition", id, obj("name" to name, "type" to 1, "addable" to 1, "content_type" to 0, "category" to "strength", "thumb" to "$id.png"), owner = 0)
        }
        for ((id, definition) in listOf(9001 to 5002L, 9002 to 5003L)) {
            store.put("activity", id, obj("act_id" to definition, "plan_id" to 7001L, "plan_day_index" to 0L, "order" to id - 9000L, "reps" to listOf(10, 10),
                "weights" to listOf(0, 0), "kcal" to 20L, "template" to true), 0)
        }
        store.put("plan", 7001, obj("name" to "Full body", "description" to "Push and squat", "act_days" to listOf(listOf(9001L, 9002L)), "difficulty" to 1L, "goal" to 2L), 0)
        signInAndAwaitTheLoginSync()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val plan = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT _id FROM plan WHERE planid = 7001", null).use { it.moveToFirst(); it.getLong(0) }
        val screens = ScreenLauncher()
        screens.navigator.openWorkoutDetail(plan, Timestamp.now(), null)
        val detail = screens.launch<WorkoutDetailActivity>()
        idleUntil { runCatching { detail.presenter.result }.isSuccess }
        tap(detail.buttonBinding.playButton)
        idleUntil { detail.isFinishing }

        fun openDiary() = screens.run { navigator.openDiary(Timestamp.now(), null); launch<DiaryActivity>() }
        fun card(diary: DiaryActivity) = diary.adapter.items.firstOrNull { it is DiaryWorkoutItem } as DiaryWorkoutItem?
        val diary = openDiary()
        idleUntil { card(diary) != null }
        diary.presenter.onItemClicked(card(diary)!!)
        idleUntil { shadowOf(diary).peekNextStartedActivity() != null }
        val opened = shadowOf(diary).nextStartedActivity
        val details = ScreenLauncher().launch<TrainingDetailsActivity>(opened.getParcelableExtra("extra_forward_intent") ?: opened)
        idleUntil { details.adapter.items.count { it is ActivityDiaryDayItem } == 2 }
        details.presenter.onAddActivityClicked()
        val started = generateSequence { shadowOf(details).nextStartedActivityForResult }.first { it.intent.component!!.className == ActivityBrowserActivity::class.java.name }
        val browser = ScreenLauncher().launch<ActivityBrowserActivity>(started.intent)
        idleUntil { browser.listAdapter!!.items.any { (it as? ActivityBrowserItem)?.itemId == 5009L } }
        browser.onItemClicked(browser.listAdapter!!.items.filterIsInstance<ActivityBrowserItem>().first { it.itemId == 5009L })
        shadowOf(details).receiveResult(started.intent, shadowOf(browser).resultCode, shadowOf(browser).resultIntent)
        idleUntil { details.adapter.items.count { it is ActivityDiaryDayItem } == 3 }
        val again = openDiary()
        idleUntil { card(again)?.amountOfActivities == 3 }
        assertEquals(listOf(3, "Full body"), card(again)!!.let { listOf(it.amountOfActivities, it.planName) })
    }

    /**
     * A day whose rows stand in several sessions: today's Rowing, in none, and tomorrow's Burpee and an
     * earlier day's Plank, each moved to today as a session of its own (as "Move to today" stores them). The diary shows a
     * card for each, counting the rows that a touch on it opens, and every row is reached (one card read 3 and opened the
     * rows of one session).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun eachSessionOfADayHasACardThatOpensItsRows() {
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        for ((index, name) in listOf("Rowing", "Burpee", "Plank").withIndex()) {
            webApi.store.put("activity_definition", 5001 + index, obj("name" to name, "type" to 0, "met" to 8.0), owner = 0)
            webApi.store.put("activity", 8001 + index, obj("act_id" to 5001L + index, "user_id" to member.id, "done" to false,
                "timestamp" to Timestamp.now().startOfDay().plusDays(listOf(0, 1, -2)[index]).timeInMillis / 1000), member.id)
        }
        signInAndAwaitTheLoginSync()
        for (id in listOf(8002, 8003)) {
            val local = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT _id FROM actinst WHERE actinstid = ?", arrayOf("$id")).use { it.moveToFirst(); it.getLong(0) }
            runBlocking { MoveActivitiesInteractor().moveActivitiesToDateAsSession(arrayListOf(local), Timestamp.now()) }
        }

        val screens = ScreenLauncher()
        screens.navigator.openDiary(Timestamp.now(), null)
        val diary = screens.launch<DiaryActivity>()
        idleUntil { diary.adapter.items.count { it is DiaryActivitiesItem } == 3 }
        drawFrame(diary)
        val list = diary.binding.recyclerView
        val opened = (0 until list.childCount).map { list.getChildAt(it) }.filter { diary.adapter.items[list.getChildAdapterPosition(it)] is DiaryActivitiesItem }.map { card ->
            val item = diary.adapter.items[list.getChildAdapterPosition(card)] as DiaryActivitiesItem
            tap(card)
            idleUntil { shadowOf(diary).peekNextStartedActivity() != null }
            val started = shadowOf(diary).nextStartedActivity
            val details = screens.launch<TrainingDetailsActivity>(started.getParcelableExtra("extra_forward_intent") ?: started)
            idleUntil { details.adapter.items.any { it is ActivityDiaryDayItem } }
            item.amountOfActivities to details.adapter.items.filterIsInstance<ActivityDiaryDayItem>().map { "${it.title}" }.also { details.finish() }
        }
        assertEquals(listOf("Burpee", "Plank", "Rowing"), opened.flatMap { it.second }.sorted())
        assertEquals(opened.map { it.second.size }, opened.map { it.first })
    }

    /** The member signs in on the sign-in screen's code, and the login sync runs to its end (a minute at most). */
    private fun signInAndAwaitTheLoginSync() {
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
    }
}
