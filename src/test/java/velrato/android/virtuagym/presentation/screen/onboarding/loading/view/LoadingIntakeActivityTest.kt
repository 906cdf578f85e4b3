/*
 * Marks the height unit as changed in the intake preferences, opens the loading intake and waits
 * up to a minute for it to finish. It then reads WorkManager's unique default sync work and checks
 * that exactly one full-sync entry succeeded. It also checks that the activity reports loading
 * complete and that it started the habit intake.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.view

import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.virtuagym.domain.sync.worker.FitnessFullSyncWorker
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

@RunWith(RobolectricTestRunner::class)
class LoadingIntakeActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A unit changed during the intake: the loading screen runs the full sync, then hands on to the habit intake. */
    @Test
    fun runsTheFullSyncThenHandsOn() {
        // With the choreographer paused, Robolectric runs no frame callbacks on its own, so frames
        // happen only when the test asks for them.
        ShadowChoreographer.setPaused(true)
        // This preference flag is the changed unit named in the test header, the case in which the
        // loading screen runs the full sync.
        VelratoAppBase.prefs.putBoolean("intake_height_unit_changed", true)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LoadingIntakeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val activity = Robolectric.buildActivity(LoadingIntakeActivity::class.java, intent).setup().get().also(::drawFrame)
        val deadline = System.currentTimeMillis() + 60_000
        // Advances the main looper 500 ms at a time until the activity finishes or 60 seconds of
        // wall time pass.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
        val sync = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get()
        // single fails unless exactly one work entry carries the full-sync worker's class name as
        // a tag, so a missing or duplicated run also fails here.
        assertEquals(WorkInfo.State.SUCCEEDED, sync.single { FitnessFullSyncWorker::class.java.name in it.tags }.state)
        assertTrue(activity.loadingComplete)
        assertEquals(HabitIntakeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
