package velrato.android.common.domain.sync.worker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The sync framework: a sync worker started through the worker manager, as the app starts its syncs. */
@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {

    @Test
    fun aSyncForAMemberWhoHasNotSignedInIsNotAllowed() {
        val context = RuntimeEnvironment.getApplication()
        // As on a device: the app runs in its default process, where WorkManager runs work at once.
        // (Robolectric leaves the manifest's default process name unset.)
        context.applicationInfo.processName = context.packageName
        // A device on the internet.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val manager = SyncWorkerManager().apply { this.context = context }
        val type = CommonSyncWorkerType.IAB_PAYMENT_SYNC.type
        manager.startSync(type)

        var info: WorkInfo? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.syncType.type).get().singleOrNull()
            if (info != null && info.state.isFinished) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.FAILED, info!!.state)
        assertEquals(SyncWorker.SyncFailure.Type.TIME_LIMIT, SyncWorker.SyncFailure(info.outputData).reason)
    }
}
