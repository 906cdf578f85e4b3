/*
 * Keeps a plan instance's stored start and end dates in step with the activities recorded for it.
 * updateStartAndEndTimes loads the plan instance through PlanInstanceRepository. It then asks
 * findFirstAndLastActivityPlanInstance for the earliest and latest non-deleted activity times
 * within the given range. If both bounds come back as zero, it can mark the plan instance deleted.
 * If the bounds reach outside the stored dates, it writes both new times and sets dirty through
 * UpdatePlanInstance.
 */
package velrato.android.activity_core.domain.db.planinstance

import android.content.ContentValues
import android.database.Cursor
import androidx.core.util.Pair
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.planinstance.operation.UpdatePlanInstance
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.DataMapper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.SqlQueryBuilder.SqlQuery
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PlanInstanceDurationInteractor @Inject constructor() {

    @Inject
    lateinit var planInstanceRepository: PlanInstanceRepository

    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper

    /**
     * The query aggregates with min and max over the activity time column, so it yields a single
     * row. Start and end stay at zero milliseconds unless the cursor returns a row, and the loop
     * keeps the values of the last row read.
     */
    suspend fun findFirstAndLastActivityPlanInstance(range: Pair<Long, Long>): Pair<Timestamp, Timestamp> {
        val activitySqlQuery: SqlQuery = with(SqlQueryBuilder()) {
            select("min(${ActivityTable.timeColumn}) as start",
                    "max(${ActivityTable.timeColumn}) as end")
            from(ActivityTable.tableName)
            where(ActivityTable.timeRangeWhere(range.first, range.second))
            and(ActivityTable.deletedColumn).equalTo(0)
            build()
        }

        var start = Timestamp(0, TimeUnit.MILLISECONDS)
        var end = Timestamp(0, TimeUnit.MILLISECONDS)

        val cursor = SelectDatabaseOperation(activitySqlQuery).executeSuspend() as Cursor
        while (cursor.moveToNext()) {
            start = Timestamp.fromMillis(CursorHelper.getLong(cursor, "start"))
            end = Timestamp.fromMillis(CursorHelper.getLong(cursor, "end"))
        }
        cursor.close()
        return Pair.create<Timestamp, Timestamp>(start, end)
    }

    suspend fun updateStartAndEndTimes(range: Pair<Long, Long>, deletePlanInstanceIfExerciseInstanceCountIsZero: Boolean) {
        withContext(Dispatchers.IO) {
            var start: Timestamp
            var end: Timestamp
            val localPlanInstanceId = range.first

            // Stops without any write when no plan instance row has this local id.
            val planInstance = planInstanceRepository.findPlanInstanceByLocalId(localPlanInstanceId!!) ?: return@withContext

            val pair = findFirstAndLastActivityPlanInstance(range)

            start = pair.first
            end = pair.second

            // The update runs only when activities reach outside the stored dates, but it then
            // writes both bounds. For example, stored dates of 1000 to 5000 with activities from
            // 2000 to 6000 fail isBefore but pass isAfter, so the row becomes 2000 to 6000, which
            // also moves the start later.
            val shouldUpdate = start.isBefore(planInstance.startDate) || end.isAfter(planInstance.endDate)

            // If there are no exercise instances left for this plan instance, delete it.
            if (start.timeInMillis == 0L && end.timeInMillis == 0L) {
                // Zero for both bounds is read as no activities. Without the flag, the method
                // returns and leaves the row as it is.
                if (deletePlanInstanceIfExerciseInstanceCountIsZero) {
                    PlanInstanceDataMapper.markDeleted(localPlanInstanceId)
                }
                return@withContext
            }

            if (shouldUpdate) {
                // A non-positive id is recorded as an exception through Logger, and nothing is
                // written.
                if (localPlanInstanceId!! <= 0) {
                    Logger.recordException(Exception("Invalid plan instance local id : $localPlanInstanceId"))
                } else {
                    val values = ContentValues()
                    // Setting dirty to 1 makes the row match the dirty filters in
                    // PlanInstanceRepository's finders.
                    values.put("dirty", 1)
                    values.put("start_date", start.timeInMillis)
                    values.put("end_date", end.timeInMillis)

                    UpdatePlanInstance(values,
                            DataMapper.buildIdSelection("_id", localPlanInstanceId),
                            DataMapper.toSelectionArgs(localPlanInstanceId)).executeSuspend()
                }
            }
        }

    }
}
