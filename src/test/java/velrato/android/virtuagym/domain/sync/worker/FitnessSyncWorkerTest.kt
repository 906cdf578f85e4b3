package velrato.android.virtuagym.domain.sync.worker

import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.webapi.WebApiStandInRule

/** The full sync after the login sync, started as the settings' sync button starts it, completes against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FitnessSyncWorkerTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun fullSyncCompletes() {
        val context = RuntimeEnvironment.getApplication()
        val type = FitnessSyncWorkerType.FULL_SYNC.type
        SyncWorkerManager().apply { this.context = context }.startSync(type, ExistingWorkPolicy.KEEP)
        var info: WorkInfo? = null
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idle()
            info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.syncType.type).get().lastOrNull()
            if (info != null && info.state.isFinished) break
            Thread.sleep(50)
        }
        assertEquals("$info; ${webApi.standIn.log}", WorkInfo.State.SUCCEEDED, info!!.state)
    }
}
