package velrato.android.virtuagym.domain.sync.worker

import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import java.time.Duration

/** The coaching build's sync of the selected client, for a coach signed in against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class CoachSelectedClientSyncWorkerTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * A note written for a just added client who has an account, then the client's sync (as the
     * coaching tab's pull-to-refresh starts it): the client's data comes down, the note goes to the
     * client on the server, the client's other notes replace the stored ones, and the client is not
     * added a second time.
     */
    @Test
    fun sendsTheNoteAndDownloadsTheClientsNotes() {
        val coach = CoachingBuild.signInCoach(webApi)
        // Kim has an account already: the added client is activated (a user of her own).
        val kim = webApi.store.register(mapOf("email" to "kim@example.com", "password" to "secret12", "firstname" to "Kim", "lastname" to "Jansen"))
        webApi.store.members.removeIf { it.userId == kim.id }
        val screens = ScreenLauncher()
        CoachingBuild.addClient(screens)
        val client = webApi.store.memberOf(webApi.store.membersOf(coach.id).single().clubId, kim.id)!!
        webApi.store.put("note", 9001, obj("member_id" to client.memberId, "note_text" to "Intake done", "note_type" to "general", "timestamp" to webApi.store.now()), 0, client.clubId)
        val compose = screens.launch<ComposeNoteActivity>(Intent(screens.host, ComposeNoteActivity::class.java))
        compose.binding.message.setText("Knee is fine again, back to squats.")
        compose.onOptionsItemSelected(RoboMenuItem(R.id.send))
        for (i in 0 until 100) {
            if (compose.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        val type = FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type
        SyncWorkerManager().apply { context = RuntimeEnvironment.getApplication() }.startSync(type)
        var info: WorkInfo? = null
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            info = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(type.syncType.type).get().lastOrNull()
            if (info != null && info.state.isFinished && info.tags.contains(type.workerClass.name)) break
            Thread.sleep(50)
        }
        assertEquals("$info; ${webApi.standIn.log}", WorkInfo.State.SUCCEEDED, info!!.state)
        assertEquals(listOf(kim.id), webApi.store.members.filter { it.role == "member" }.map { it.userId })
        assertEquals(listOf("Intake done", "Knee is fine again, back to squats."),
            webApi.store.rows("note").filter { it.data["member_id"] == client.memberId }.map { it.data["note_text"] }.sortedBy { it.toString() })
        val local = CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT note_text FROM member_note WHERE member_id = ? ORDER BY note_text", arrayOf(client.memberId.toString()))
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("Intake done", "Knee is fine again, back to squats."), local)
    }
}
