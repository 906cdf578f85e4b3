/*
 * Checks that opening the coach's home after sign-in starts a background sync that stores a client
 * assigned to the coach after the login sync. The test signs in a coach and adds a member plus a
 * coach_assignment row to the WebApiStandInRule's store, which the app's web calls read. It then
 * launches CoachHomeActivity and polls WorkManager for the FROM_BACKGROUND_SYNC unique work until
 * a run of its worker class finishes. Last, it reads the club's clients back through
 * CoachClientRepository.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import velrato.android.webapi.Member
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class FitnessFromBackgroundSyncWorkerTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** A client assigned to the coach after the login sync: the background sync that the coach's home starts stores it. */
    @Test
    fun coachHomeSyncsTheCoachsClients() {
        // signInCoach gives the coach's user; membersOf(...).single() takes their one membership,
        // whose clubId and memberId the client and the assignment below reuse.
        val coach = webApi.store.membersOf(CoachingBuild.signInCoach(webApi).id).single()
        val client = Member(webApi.store.nextId(), coach.clubId, 0L, "member", obj("firstname" to "Kim", "lastname" to "Jansen", "email" to "kim@example.com"))
        webApi.store.members += client
        // The assignment's key joins the client's and the coach's member ids, such as "12:7", and
        // the coach's user owns the row.
        webApi.store.put("coach_assignment", "${client.memberId}:${coach.memberId}", obj("member_id" to client.memberId, "coach_member_id" to coach.memberId), coach.userId, coach.clubId)
        val screens = ScreenLauncher()
        // The intent of Navigator.openHomeOrCoachHome in the coaching build.
        screens.launch<CoachHomeActivity>(Intent(screens.host, CoachHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        val type = FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.type
        var info: WorkInfo? = null
        // Up to 600 rounds, each advancing the looper 50 ms and sleeping 50 ms of real time, so
        // the wait ends after about a minute.
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            info = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(type.syncType.type).get().lastOrNull()
            // Only a finished run tagged with this type's worker class ends the wait, not other
            // work under the same unique name.
            if (info != null && info.state.isFinished && info.tags.contains(type.workerClass.name)) break
            Thread.sleep(50)
        }
        // The request log goes into the failure message, and info!! throws if no work was ever
        // enqueued.
        assertEquals("$info; ${webApi.standIn.log}", WorkInfo.State.SUCCEEDED, info!!.state)
        val stored = runBlocking { CoachClientRepository().apply { mapper = CoachClientMapper() }.findAllForClub(coach.clubId) }
        assertEquals(listOf("Kim Jansen"), stored.filter { it.memberId == client.memberId }.map { "${it.firstname} ${it.lastname}" })
    }
}
