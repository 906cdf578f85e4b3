package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
class TrainingDetailsActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    private fun idle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
    }

    private fun forwarded(intent: Intent): Intent = intent.getParcelableExtra("extra_forward_intent") ?: intent

    /**
     * The training details of a day with one synced activity (of a definition without a thumbnail),
     * opened from the diary's activities row: a member who never chose a display density gets the
     * density onboarding first, which carries the details' intent on; the details list the
     * activity, and a tap on its row opens the activity player, whose changes they show on return.
     */
    @Test
    fun opensTodaysTrainingAfterTheDensityOnboarding() {
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        webApi.store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "gps_trackable" to 1, "has_distance" to 1, "met" to 8.0), owner = 0)
        webApi.store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to member.id, "timestamp" to webApi.store.now() - 60, "done" to false,
            "distance" to 5.0, "duration" to 1800L, "kcal" to 400L), member.id)
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)

        val screens = ScreenLauncher()
        screens.navigator.openDiary(Timestamp.now(), null)
        val diary = screens.launch<DiaryActivity>()
        idle { diary.adapter.items.any { it is DiaryActivitiesItem } }
        diary.presenter.onItemClicked(diary.adapter.items.first { it is DiaryActivitiesItem })
        idle { shadowOf(diary).peekNextStartedActivity() != null }
        val intent = forwarded(shadowOf(diary).nextStartedActivity)
        assertEquals(TrainingDetailsActivity::class.java.name, intent.component!!.className)
        val details = screens.launch<TrainingDetailsActivity>(intent)
        assertFalse(details.isFinishing)

        idle { details.adapter.items.any { it is ActivityDiaryDayItem } }
        // A frame lays the row out in the list (the list had no room left under the views above it).
        drawFrame(details)
        // The day's start button says so; the buttons that today doesn't use stay hidden (they read their ids' names).
        assertEquals(emptyList<String>(), idNameTexts(details.window.decorView))
        assertEquals(details.getString(R.string.start_workout), details.binding.primaryButton.text.toString())
        val row = details.list.findViewHolderForAdapterPosition(details.adapter.items.indexOfFirst { it is ActivityDiaryDayItem }) as TrainingDetailsActivityItemViewHolder
        row.binding.container.performClick()
        idle { shadowOf(details).peekNextStartedActivityForResult() != null }
        val started = shadowOf(details).nextStartedActivityForResult
        assertEquals(ActivityPlayerActivity::class.java.name, started.intent.component!!.className)

        // Done in the player: back in the details the activity shows done; closing them hands the day back to the diary.
        val player = screens.launch<ActivityPlayerActivity>(started.intent)
        idle { runCatching { player.presenter.playerPresenter.playlist }.isSuccess }
        player.bindingControls.playerDoneButton.performClick()
        val db = CommonInjector.applicationComponent.sqliteDatabase
        idle { db.rawQuery("SELECT done FROM actinst WHERE actinstid = 8001", null).use { it.moveToFirst() && it.getInt(0) == 1 } }
        player.finish()
        shadowOf(details).receiveResult(started.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        idle { (details.adapter.items.firstOrNull { it is ActivityDiaryDayItem } as ActivityDiaryDayItem?)?.isDone == true }
        assertTrue((details.adapter.items.first { it is ActivityDiaryDayItem } as ActivityDiaryDayItem).isDone)
        details.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertNotNull(shadowOf(details).resultIntent.getSerializableExtra("extra_timestamp"))
    }
}
