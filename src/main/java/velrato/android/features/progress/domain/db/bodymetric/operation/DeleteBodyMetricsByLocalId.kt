/*
 * Deletes body metric rows one list item at a time, matching each item's local id against the
 * table's id column, and adds up the rows removed.
 */
package velrato.android.features.progress.domain.db.bodymetric.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric

class DeleteBodyMetricsByLocalId : AsyncDatabaseListTransaction<BodyMetric> {

    constructor() : super(throw NullPointerException())

    constructor(list: List<BodyMetric>) : super(list)

    /**
     * Returns the rows removed for this item, zero when no row has that id. The id is passed as a
     * bound string argument rather than built into the SQL.
     */
    override fun countItem(item: BodyMetric): Int {
        val whereClause: String = BodyMetricTable.idColumn + " = ?"

        val count = database.delete(BodyMetricTable.tableName, whereClause, arrayOf(item.localId.toString()))

        return count
    }
}
