/*
 * Deletes body metric rows one list item at a time, matching each item's remote id against the
 * metric id column, and adds up the rows removed.
 */
package velrato.android.features.progress.domain.db.bodymetric.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric

class DeleteBodyMetricsByRemoteId : AsyncDatabaseListTransaction<BodyMetric> {

    constructor() : super(throw NullPointerException())

    constructor(list: List<BodyMetric>) : super(list)

    /**
     * Returns the rows removed for this item, zero when no row carries that metric id. The id is
     * passed as a bound string argument.
     */
    override fun countItem(item: BodyMetric): Int {
        val whereClause: String = BodyMetricTable.metricIdColumn + " = ?"

        val count = database.delete(BodyMetricTable.tableName, whereClause, arrayOf(item.remoteId.toString()))

        return count
    }
}
