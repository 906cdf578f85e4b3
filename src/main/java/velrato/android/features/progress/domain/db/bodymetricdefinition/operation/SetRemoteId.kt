package velrato.android.features.progress.domain.db.bodymetricdefinition.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric

/**
 * Stores the server's id of a body metric on its row, found by its local id.
 */
class SetRemoteId(
    private val bodyMetric: BodyMetric,
    private val remoteId: Long
) : AsyncDatabaseTransaction() {

    /**
     * @return The number of updated rows, or 0 if the remote id is not positive or the metric was
     * never stored.
     */
    override fun countRows(): Int {
        val localId = bodyMetric.localId ?: return 0
        if (remoteId <= 0L) {
            return 0
        }
        val values = ContentValues()
        values.put(BodyMetricTable.metricIdColumn, remoteId)
        return database.update(
            BodyMetricTable.tableName,
            values,
            AsyncDatabaseOperation.buildIdSelection(BodyMetricTable.idColumn, localId),
            AsyncDatabaseOperation.longArgs(localId)
        )
    }
}
