package velrato.android.common.domain.sync.worker

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.webapi.WebApiStandInRule

/** The in-app payment sync, started through WorkManager as the app starts it after a purchase. */
@RunWith(RobolectricTestRunner::class)
class IABPaymentSyncWorkerTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A member who bought nothing (the store answers no purchase): no receipt is sent, the member and clubs are synced. */
    @Test
    fun withoutAPurchaseItSyncsTheMemberAndClubs() {
        val context = RuntimeEnvironment.getApplication()
        val type = CommonSyncWorkerType.IAB_PAYMENT_SYNC.type
        val before = webApi.standIn.log.size
        SyncWorkerManager().apply { this.context = context }.startSync(type)

        var info: WorkInfo? = null
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.syncType.type).get().last()
            if (info.tags.contains(IABPaymentSyncWorker::class.java.name) && info.state.isFinished) break
            Thread.sleep(50)
        }
        val requests = webApi.standIn.log.drop(before)
        assertEquals("$info $requests", WorkInfo.State.SUCCEEDED, info!!.state)
        assertFalse(requests.toString(), requests.any { it.contains("google_iab_payment") })
        assertEquals(listOf("GET /api/v0/user/current -> 200", "GET /api/v0/club -> 200"),
            requests.filter { it == "GET /api/v0/user/current -> 200" || it == "GET /api/v0/club -> 200" })
    }
}
