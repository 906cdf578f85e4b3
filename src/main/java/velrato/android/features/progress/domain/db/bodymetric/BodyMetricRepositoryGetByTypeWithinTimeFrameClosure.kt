/*
 * Loads one user's body metrics of one type, from the start of a time frame onward, and runs as a
 * suspend block. It builds a SELECT with QueryHelpers, runs it as a database operation and maps
 * each cursor row to a BodyMetric with the repository's mapper. The resulting list is ordered
 * oldest first.
 */
package velrato.android.features.progress.domain.db.bodymetric

import android.database.Cursor

import velrato.android.common.data.db.QueryHelpers

import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.common.presentation.widget.graph.TimeFrame
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric

import kotlinx.coroutines.CoroutineScope

internal class BodyMetricRepositoryGetByTypeWithinTimeFrameClosure(
    private val timeFrame: TimeFrame,
    private val type: String,
    private val userId: Int,
    private val repository: BodyMetricRepository
) : suspend (CoroutineScope) -> List<BodyMetric> {

    override suspend fun invoke(scope: CoroutineScope): List<BodyMetric> {
        // The frame's timestamp is only a lower bound. There is no upper bound, so every later
        // metric qualifies.
        val startMillis = timeFrame.timestamp.timeInMillis

        val builder = QueryHelpers.selectAll()
        builder.from(BodyMetricTable.tableName)
        builder.where(BodyMetricTable.typeColumn)
        builder.equalTo(type)
        // Only metrics that are not marked as deleted
        QueryHelpers.andEquals(builder, BodyMetricTable.deletedColumn, 0)
        builder.and(BodyMetricTable.timestampColumn)
        // The bound is passed as text in milliseconds, the unit the timestamp column holds, since
        // BodyMetricMapper reads that column with fromMillis.
        builder.addClause(">=", startMillis.toString())
        builder.and(BodyMetricTable.userIdColumn)
        builder.equalTo(userId)
        // Ascending order by timestamp means the first element of the list is the oldest metric in
        // the frame.
        builder.orderBy(BodyMetricTable.timestampColumn + " ASC")

        val selectOperation = SelectDatabaseOperation(builder.build())

        val cursor = selectOperation.executeSuspend() as Cursor
        val list = cursor.mapCursorWithMapper(repository.mapper)

        return list
    }
}
