/*
 * Removes body metrics in one of two ways, depending on whether an item has a remote id. An item
 * with a remote id has its row flagged deleted and given a fresh modified time. An item without
 * one has its local row deleted outright.
 */
package velrato.android.features.progress.domain.db.bodymetric.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric

class MarkBodyMetricsDeleted : AsyncDatabaseListTransaction<BodyMetric> {
    constructor() : super(throw NullPointerException())

    constructor(list: List<BodyMetric>) : super(list)

    /**
     * Returns the rows updated or deleted for this item, zero when none match.
     */
    override fun countItem(item: BodyMetric): Int {
        if (item.remoteId != null) {
            val values = ContentValues()
            values.put(BodyMetricTable.deletedColumn, 1)
            values.put(BodyMetricTable.modifiedColumn, System.currentTimeMillis())

            val whereClause = AsyncDatabaseOperation.buildIdSelection(
                BodyMetricTable.metricIdColumn,
                item.remoteId
            )
            val whereArgs = AsyncDatabaseOperation.longArgs(item.remoteId)

            // Flagged rows keep their metric id, so InsertBodyMetrics' purge leaves them, because
            // it removes only flagged rows whose metric id is null.
            return database.update(BodyMetricTable.tableName, values, whereClause, whereArgs)
        } else {
            val whereClause = AsyncDatabaseOperation.buildIdSelection(
                BodyMetricTable.idColumn, item.localId!!
            )
            val whereArgs = AsyncDatabaseOperation.longArgs(item.localId!!)

            // With no remote id, the row is found by its local id and removed from the table.
            return database.delete(BodyMetricTable.tableName, whereClause, whereArgs)
        }
    }
}
