/*
 * Saves body metrics so that each new item replaces the same user's live entries of its type on
 * its calendar day. For each item with a positive timestamp, it first deletes matching non-deleted
 * rows from that day. It then purges rows that are flagged deleted but never got a metric id, and
 * finally inserts the item. The mapper is injected through Dagger in the constructor. Each item
 * adds one to the total only when its insert succeeds.
 */
package velrato.android.features.progress.domain.db.bodymetric.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.extensions.putPositiveLong
import velrato.android.common.injection.CommonInjector
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import velrato.android.features.progress.injection.component.DaggerProgressDatabaseComponent

import javax.inject.Inject

class InsertBodyMetrics : AsyncDatabaseListTransaction<BodyMetric> {

    @Inject
    lateinit var mapper: BodyMetricMapper

    /**
     * Injection runs here, so the mapper is set before any item is counted.
     */
    constructor(bodyMetrics: List<BodyMetric>) : super(bodyMetrics) {
        DaggerProgressDatabaseComponent.builder()
            .applicationComponent(CommonInjector.applicationComponent)
            .build().inject(this)
    }

    /**
     * Returns 0 or 1 for this item: 1 only when the final insert gives back a row id.
     */
    override fun countItem(item: BodyMetric): Int {
        var result = 0

        val newMetricId = item.remoteId
        val newMetricUserId = item.userId
        val newMetricType = item.type
        val newMetricTimestamp = item.timestamp

        // An item whose timestamp is zero or negative is skipped: nothing is deleted or inserted
        // for it, and it counts 0.
        if (item.timestamp.timeInMillis > 0L) {
            val tableName = BodyMetricTable.tableName
            val metricIdColumn: String = BodyMetricTable.metricIdColumn
            val userIdColumn: String = BodyMetricTable.userIdColumn
            val deletedColumn: String = BodyMetricTable.deletedColumn
            val timestampColumn: String = BodyMetricTable.timestampColumn

            // Matches rows of the item's type and user that are not flagged deleted and whose
            // timestamp lies within the item's day, both ends inclusive.
            val whereClause: String = (BodyMetricTable.typeColumn + " == ? AND "
                    + userIdColumn + " = ? AND " + deletedColumn + " == 0 AND "
                    + timestampColumn + " >= ? AND " + timestampColumn + " <= ?")

            val userId = item.userId.toString()
            // The day bounds come from the item's own timestamp. For example, an item at 14:30
            // clears same-type rows from that day's midnight through endOfDay(), with both bounds
            // sent as millisecond strings.
            val startOfDay =
                newMetricTimestamp.withTime(0, 0, 0).timeInMillis.toString()
            val endOfDay = newMetricTimestamp.endOfDay().timeInMillis.toString()
            val whereArgs: Array<String?> =
                arrayOf<String?>(item.type, userId, startOfDay, endOfDay)

            // Delete metrics on the same day with the same user id
            database.delete(tableName, whereClause, whereArgs)

            // Delete metrics that are marked as deleted and were never synced
            val whereClause2 = "$deletedColumn == 1 AND $metricIdColumn IS NULL"

            // This runs once per item. After the first item has cleared these rows, later items in
            // the same list find nothing further to purge.
            database.delete(tableName, whereClause2, null)

            if (!::mapper.isInitialized) {
                throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
            }

            val values = ContentValues()

            values.putPositiveLong(metricIdColumn, newMetricId)
            values.put(userIdColumn, newMetricUserId)
            values.put(BodyMetricTable.typeColumn, newMetricType)
            values.put(BodyMetricTable.valueColumn, item.value)
            values.put(BodyMetricTable.unitColumn, item.unit)
            values.put(BodyMetricTable.deletedColumn, item.isDeleted)
            values.put(BodyMetricTable.timestampColumn, newMetricTimestamp.timeInMillis)
            // The modified column records when the insert happens, not the item's own timestamp.
            values.put(BodyMetricTable.modifiedColumn, Timestamp.Factory.now().timeInMillis)
            values.put(BodyMetricTable.manualColumn, item.manual)

            val created = database.insert(tableName, null, values)

            // The Android insert returns -1 on failure, so a failed row adds nothing to the count.
            if (created != -1L) {
                result += 1
            }
        }

        return result
    }
}
