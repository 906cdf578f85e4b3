package velrato.android.features.achievements.domain.sync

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
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.features.achievements.domain.db.AchievementRepository
import velrato.android.features.achievements.domain.model.achievement.AchievementMapper
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj

/** The achievement sync, started through the worker manager: the member's achievement comes down with its definition. */
@RunWith(RobolectricTestRunner::class)
class AchievementSyncWorkerTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun downloadsTheMembersAchievements() {
        val context = RuntimeEnvironment.getApplication()
        // The definition is stored under id 7 with owner 0, and the instance's ach_id of 7 points
        // at it; the instance itself is owned by the member's id.
        webApi.store.put("achievement_definition", 7, obj("id" to "7", "name" to "First run", "url_id" to "first-run",
            "thumb" to "", "hidden" to 0, "points" to 10, "type" to "run", "achieved_message" to "You ran", "hint" to "Log a run"), 0)
        webApi.store.put("achievement_instance", 1, obj("ach_id" to 7L, "progress" to 100L, "timestamp_achieved" to 1700000000L), webApi.member!!.id)

        val type = AchievementSyncWorkerType.ACHIEVEMENT_SYNC.type
        // The manager is built by hand and given the application context before startSync.
        SyncWorkerManager().apply { this.context = context }.startSync(type)
        var info: WorkInfo? = null
        // Up to 400 rounds, about 20 seconds with the 50 ms sleeps, each running the main looper's
        // work and reading the latest info of the unique work named by the type's sync type; a
        // finished state (succeeded, failed or cancelled) ends the loop.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.syncType.type).get().lastOrNull()
            if (info != null && info.state.isFinished) break
            Thread.sleep(50)
        }
        // If no work info ever appeared, info!! throws here instead of the assertion failing.
        assertEquals("$info; ${webApi.standIn.log}", WorkInfo.State.SUCCEEDED, info!!.state)
        // The repository and its mappers are wired by assignment rather than injection, the same
        // three mappers the sync is expected to have stored through.
        val repository = AchievementRepository().apply {
            mapper = AchievementMapper().apply { instanceMapper = AchievementInstanceMapper(); definitionMapper = AchievementDefinitionMapper() }
        }
        // findAll is called inside runBlocking, which waits on the test thread for its result.
        val achievements = runBlocking { repository.findAll() }
        assertEquals(webApi.standIn.log.toString(), listOf("First run"), achievements.map { it.definition.name })
    }
}
