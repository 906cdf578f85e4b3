/*
 * Downloads body metrics through the requester and applies them to local storage. Records flagged
 * as deleted are removed by remote id, and the rest are inserted; both jobs run concurrently on
 * the IO dispatcher. The success step runs only after both jobs have completed. Fetching and
 * creating the success step are open, so subclasses can replace them.
 */
package velrato.android.features.progress.domain.sync.bodymetric

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.features.progress.domain.api.bodymetric.requester.BodyMetricRequester
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
open class DownloadBodyMetrics @Inject constructor() {
    @Inject
    lateinit var requester: BodyMetricRequester
    @Inject
    lateinit var dataMapper: BodyMetricDataMapper

    suspend fun download() {
        val bodyMetrics = fetchBodyMetrics()
        withContext(Dispatchers.IO) {
            // Order is kept within each part, so three fetched metrics with one deleted give one
            // delete and two inserts.
            val (toDelete, toInsert) = bodyMetrics.partition { it.isDeleted }
            val deleteJob: Deferred<Int> = async { dataMapper.deleteByRemoteId(toDelete) }
            val insertJob: Deferred<Int> = async { dataMapper.insert(toInsert) }
            // If either job throws, the exception leaves withContext before finish runs, so no
            // success is recorded. The returned counts are ignored.
            deleteJob.await()
            insertJob.await()
            createOnSuccessLogTime().finish()
        }
    }

    open suspend fun fetchBodyMetrics(): List<BodyMetric> = requester.get()

    open fun createOnSuccessLogTime(): OnSuccessLogTime<*> = CommonOnSuccessUpdateSyncTimestamp(
        "bodymetrics downloaded",
        CommonSyncTimestampTracker.Options.BODYMETRIC
    )
}
