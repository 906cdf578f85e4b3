/*
 * Wraps body-metric database operations as suspend calls. Each method moves onto Dispatchers.IO,
 * runs one operation object through executeSuspend and hands back its Int result. Single-item
 * overloads wrap the item in a list and delegate to the list version, so each kind of write has
 * one code path. markAsSynced builds on deleteByLocalId, and setRemoteId sits in the companion
 * object, so it needs no injected instance.
 */
package velrato.android.features.progress.domain.db.bodymetric

import velrato.android.common.data.db.DataMapper
import velrato.android.features.progress.domain.db.bodymetric.operation.DeleteAllBodyMetrics
import velrato.android.features.progress.domain.db.bodymetric.operation.DeleteBodyMetricsByLocalId
import velrato.android.features.progress.domain.db.bodymetric.operation.DeleteBodyMetricsByRemoteId
import velrato.android.features.progress.domain.db.bodymetric.operation.InsertBodyMetrics
import velrato.android.features.progress.domain.db.bodymetric.operation.MarkBodyMetricsDeleted
import velrato.android.features.progress.domain.db.bodymetricdefinition.operation.SetRemoteId
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class BodyMetricDataMapper @Inject constructor():
    DataMapper() {
    suspend fun deleteAll() : Int {
        return withContext(Dispatchers.IO) {
            DeleteAllBodyMetrics().executeSuspend()
        }
    }

    /**
     * Nesting withContext on the same IO dispatcher is harmless; the list overload switches again
     * and does the work.
     */
    suspend fun deleteByLocalId(item: BodyMetric) : Int {
        return withContext(Dispatchers.IO) {
            deleteByLocalId(listOf(item))
        }
    }

    suspend fun deleteByLocalId(items: List<BodyMetric>) : Int {
        return withContext(Dispatchers.IO) {
            DeleteBodyMetricsByLocalId(items).executeSuspend()
        }
    }

    suspend fun deleteByRemoteId(items: List<BodyMetric>) : Int {
        return withContext(Dispatchers.IO) {
            DeleteBodyMetricsByRemoteId(items).executeSuspend()
        }
    }

    suspend fun insert(item: BodyMetric) : Int {
        return withContext(Dispatchers.IO) {
            insert(listOf(item))
        }
    }

    suspend fun insert(items: List<BodyMetric>) : Int {
        return withContext(Dispatchers.IO) {
            InsertBodyMetrics(items).executeSuspend()
        }
    }

    /**
     * Passes the list to MarkBodyMetricsDeleted rather than to a delete operation; markAsSynced
     * later drops rows whose isDeleted is true through deleteByLocalId.
     */
    suspend fun markDeleted(bodyMetrics: List<BodyMetric>): Int {
        return withContext(Dispatchers.IO) {
            MarkBodyMetricsDeleted(bodyMetrics).executeSuspend()
        }
    }

    /**
     * Called once the server has taken a metric. The table keeps no dirty flag (a missing metric
     * id is what marks a row unsent), so only a deleted row has anything left to do: the server
     * has dropped it too, so the row goes.
     */
    suspend fun markAsSynced(bodyMetric: BodyMetric): Int {
        // A row that is not deleted returns 0 without touching the database or switching
        // dispatcher.
        return if (bodyMetric.isDeleted) deleteByLocalId(bodyMetric) else 0
    }

    companion object {
        @JvmStatic
        suspend fun setRemoteId(item: BodyMetric, newRemoteId: Long) : Int {
            return withContext(Dispatchers.IO) {
                SetRemoteId(item, newRemoteId).executeSuspend()
            }
        }
    }
}
