package velrato.android.features.progress.domain.db.bodymetricdefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionTable

/**
 * Removes every stored body metric definition; the count is the number of rows deleted.
 */
class DeleteAllBodyMetricDefinitions : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.delete(BodyMetricDefinitionTable.tableName, null, null)
    }
}
