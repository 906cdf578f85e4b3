/*
 * Clears the body metric table with one delete that has no where clause, returning how many rows
 * were removed.
 */
package velrato.android.features.progress.domain.db.bodymetric.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.bodymetric.BodyMetricTable

class DeleteAllBodyMetrics : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.delete(BodyMetricTable.tableName, null, null)
    }
}
