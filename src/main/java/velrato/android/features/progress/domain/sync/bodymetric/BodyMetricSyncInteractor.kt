/*
 * Supplies the generic syncable-object flow with body metric rows that need pushing. findDeleted
 * returns rows with the deleted flag set that already carry a metric id. findUnsynced returns rows
 * that have no metric id yet. Both queries run on the IO dispatcher and turn the cursor into
 * BodyMetric objects through the injected mapper. setSyncTimestamp records one sync time for the
 * whole table.
 */
package velrato.android.features.progress.domain.sync.bodymetric

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class BodyMetricSyncInteractor @Inject constructor() : SyncableObjectInteractor<BodyMetric>() {

    @Inject
    lateinit var mapper: BodyMetricMapper

    override suspend fun findDeleted(): List<BodyMetric> {
        return withContext(Dispatchers.IO) {
            val query = SqlQueryBuilder().apply {
                from(BodyMetricTable.tableName)
                where(BodyMetricTable.deletedColumn)
                // The deleted column is matched against the value 1.
                equalTo(1)
                and(BodyMetricTable.metricIdColumn)
                // Deleted rows without a metric id are left out of this list.
                isNotNull()
            }.build()
            val cursor = SelectDatabaseOperation(query).executeSuspend()
            cursor.mapCursorWithMapper(mapper)
        }
    }

    override suspend fun findUnsynced(): List<BodyMetric> {
        return withContext(Dispatchers.IO) {
            val query = SqlQueryBuilder().apply {
                from(BodyMetricTable.tableName)
                where(BodyMetricTable.metricIdColumn)
                // A null metric id marks a row as not yet synced, whatever its deleted flag.
                isNull()
            }.build()
            val cursor = SelectDatabaseOperation(query).executeSuspend()
            cursor.mapCursorWithMapper(mapper)
        }
    }

    override fun setSyncTimestamp(timestamp: Long, id: Long?) {
        // The id argument is ignored, so every call overwrites the single time stored under the
        // table name.
        VelratoAppBase.getSyncPrefs().putSyncTime(timestamp, BodyMetricTable.tableName)
    }
}
