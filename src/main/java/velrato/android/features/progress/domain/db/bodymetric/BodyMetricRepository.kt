/*
 * Reads one user's body-metric rows from the local database. Each query method builds SQL with
 * SqlQueryBuilder, runs it through SelectDatabaseOperation, and usually turns the cursor into
 * BodyMetric objects with the injected mapper. Every query built here except findModifiedAfter
 * skips rows whose deleted column is non-zero. Day lookups cover midnight through the end of day
 * of the given Timestamp, with both bounds inclusive. Single-row lookups sort, limit to one row
 * and return null when nothing matches.
 */
package velrato.android.features.progress.domain.db.bodymetric

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.common.presentation.widget.graph.TimeFrame
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BodyMetricRepository @Inject constructor() {

    /**
     * The mapper is field-injected after construction. Calling any mapping method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mapper: BodyMetricMapper

    suspend fun findAllInDayForUser(
        type: String,
        date: Timestamp,
        userId: Int
    ): List<BodyMetric> {

        val query = SqlQueryBuilder().run {
            from(BodyMetricTable.tableName)
            where(BodyMetricTable.typeColumn)
            equalTo(type)
            and(BodyMetricTable.deletedColumn)
            equalTo(0)
            and(BodyMetricTable.userIdColumn)
            equalTo(userId)
            and(BodyMetricTable.timestampColumn)
            // The lower bound is midnight of the given date, and the upper bound on the next
            // clause is end of day. Together they select one calendar day. Times are compared as
            // epoch-millisecond values passed in as strings.
            addClause(">=", date.withTime(0, 0, 0).timeInMillis.toString())
            and(BodyMetricTable.timestampColumn)
            addClause("<=", date.endOfDay().timeInMillis.toString())
            // Descending order puts the newest entry of the day first in the returned list. An
            // empty day gives an empty list.
            orderBy("${BodyMetricTable.timestampColumn} DESC")
            build()
        }
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(mapper)
    }

    suspend fun findByTypeWithinTimeFrameForUser(
        type: String,
        timeFrame: TimeFrame,
        userId: Int
    ): List<BodyMetric> {

        // The time frame only gives a start point. There is no upper bound, so every entry from
        // that moment onward is included.
        val fromDate = timeFrame.timestamp.timeInMillis
        val query = SqlQueryBuilder().run {
            from(BodyMetricTable.tableName)
            where(BodyMetricTable.typeColumn)
            equalTo(type)
            and(BodyMetricTable.deletedColumn)
            equalTo(0)
            and(BodyMetricTable.timestampColumn)
            addClause(">=", fromDate.toString())
            and(BodyMetricTable.userIdColumn)
            equalTo(userId)
            // Ascending order returns the oldest entry in the frame first.
            orderBy("${BodyMetricTable.timestampColumn} ASC")
            build()
        }
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(mapper)
    }

    suspend fun findFirstByTypeForUser(type: String, userId: Int): BodyMetric? {
        val query = SqlQueryBuilder().run {
            from(BodyMetricTable.tableName)
            where(BodyMetricTable.typeColumn)
            equalTo(type)
            and(BodyMetricTable.deletedColumn)
            equalTo(0)
            and(BodyMetricTable.userIdColumn)
            equalTo(userId)
            orderBy("${BodyMetricTable.timestampColumn} ASC")
            // Ascending order with limit 1 keeps only the earliest entry the user ever recorded
            // for this type. firstOrNull then gives null when there are none.
            limit(1)
            build()
        }
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(mapper).firstOrNull()
    }

    // Latest entry of the given type within the day of the given date
    suspend fun findLastByDateForUser(
        type: String,
        date: Timestamp,
        userId: Int
    ): BodyMetric? {

        val query = SqlQueryBuilder().run {
            from(BodyMetricTable.tableName)
            where(BodyMetricTable.typeColumn)
            equalTo(type)
            and(BodyMetricTable.deletedColumn)
            equalTo(0)
            and(BodyMetricTable.userIdColumn)
            equalTo(userId)
            and(BodyMetricTable.timestampColumn)
            addClause("<=", date.endOfDay().timeInMillis.toString())
            and(BodyMetricTable.timestampColumn)
            addClause(">=", date.withTime(0, 0, 0).timeInMillis.toString())
            orderBy("${BodyMetricTable.timestampColumn} DESC")
            // Combined with descending order and the day bounds, limit 1 leaves only the last
            // entry of that day. A day with no entry yields null, not an earlier day's entry.
            limit(1)
            build()
        }
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(mapper).firstOrNull()
    }

    suspend fun findLatestByTypeForUser(type: String, userId: Int): BodyMetric? {

        val query = SqlQueryBuilder().run {
            from(BodyMetricTable.tableName)
            where(BodyMetricTable.typeColumn)
            equalTo(type)
            and(BodyMetricTable.deletedColumn)
            equalTo(0)
            and(BodyMetricTable.userIdColumn)
            equalTo(userId)
            // This query has no date bounds, so the single newest non-deleted entry of any date is
            // returned.
            orderBy("${BodyMetricTable.timestampColumn} DESC")
            limit(1)
            build()
        }
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(mapper).firstOrNull()
    }

    suspend fun findModifiedAfter(
        type: String,
        timeInMillis: Long,
        userId: Int
    ): List<BodyMetric> {

        val query = SqlQueryBuilder().run {
            from(BodyMetricTable.tableName)
            where(BodyMetricTable.typeColumn)
            equalTo(type)
            // The deleted column is not filtered here, so soft-deleted rows whose modified time is
            // at or after timeInMillis are returned too. The comparison is inclusive.
            and(BodyMetricTable.modifiedColumn)
            addClause(">=", timeInMillis.toString())
            and(BodyMetricTable.userIdColumn)
            equalTo(userId)
            orderBy("${BodyMetricTable.timestampColumn} DESC")
            build()
        }
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(mapper)
    }

    suspend fun findTrackedMetricTypesForUser(userId: Int): Set<String> {

        val query = SqlQueryBuilder().run {
            select(BodyMetricTable.typeColumn)
            from(BodyMetricTable.tableName)
            where(BodyMetricTable.deletedColumn)
            equalTo(0)
            and(BodyMetricTable.userIdColumn)
            equalTo(userId)
            // Grouping by type yields one row per tracked type. toSet also removes any repeats and
            // keeps the cursor's iteration order.
            groupBy(BodyMetricTable.typeColumn)
            orderBy("${BodyMetricTable.timestampColumn} DESC")
            build()
        }
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        // Walk the cursor row by row and collect the distinct types
        val types = generateSequence { if (cursor.moveToNext()) cursor else null }
            .map { it.getString(it.getColumnIndexOrThrow(BodyMetricTable.typeColumn)) }
            .toSet()
        // This method reads the cursor by hand instead of calling mapCursorWithMapper, so it
        // closes the cursor itself once the set is built.
        cursor.close()
        return types
    }

    suspend fun getByTypeWithinTimeFrame(
        type: String,
        timeFrame: TimeFrame,
        userId: Int
    ): List<BodyMetric> = withContext(
        Dispatchers.IO,
        BodyMetricRepositoryGetByTypeWithinTimeFrameClosure(timeFrame, type, userId, this)
    )
}
