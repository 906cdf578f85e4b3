package velrato.android.virtuagym.presentation.screen.diary.overview.model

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
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register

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
        webApi.store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to member.id, "timestamp" to webApi.store.now() - 60, "done" to false,
            "distance" to 5.0, "duration" to 1800L, "kcal" to 400L), member.id)
        for (id in 8002L..8003L) {
            webApi.store.put("activity", id, obj("act_id" to 5001L, "user_id" to member.id, "timestamp" to webApi.store.now() - 30, "done" to true,
                "external_origin" to "health_connect", "external_activity_id" to "hc-$id", "duration" to 900L), member.id)
        }
        SignedInMember.signIn(webApi.standIn)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        var deadline = System.currentTimeMillis() + 60_000
        while (!work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val screens = ScreenLauncher()
        screens.navigator.openDiary(Timestamp.Factory.now(), null)
        val diary = screens.launch<DiaryActivity>()
        deadline = System.currentTimeMillis() + 10_000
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
}
