package velrato.android.features.habits.domain.model.habitactivity

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject

class HabitActivityRepository @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var mapper: HabitActivityMapper

    /**
     * Finds all activities from a certain time frame and returns the result. Only non-deleted
     * activities of the current user are counted.
     *
     * @param from The [Timestamp] to start fetching from.
     * @param till The [Timestamp] to end fetching at.
     *
     * @return Returns a [List] of corresponding [HabitActivity] instances. Can return an empty
     * [List] if no activities are found.
     */
    suspend fun findAllFromTill(from: Timestamp, till: Timestamp): List<HabitActivity> {
        // The day column converts the millisecond timestamp to seconds and formats it as a UTC
        // date string (YYYY-MM-DD), not a local date.
        val query = SqlQueryBuilder().select(
            "${ActivityTable.TABLE_NAME}.*, " +
                "DATE(${ActivityTable.TIMESTAMP}/1000, 'unixepoch') AS day," +
                "${ActivityDefinitionTable.TABLE_NAME}.${ActivityDefinitionTable.ACTIVITY_TYPE}, " +
                "${ActivityDefinitionTable.TABLE_NAME}.${ActivityDefinitionTable.MET}, " +
                "${ActivityDefinitionTable.TABLE_NAME}.${ActivityDefinitionTable.CATEGORY}"
        ).from(
            ActivityTable.TABLE_NAME
        ).leftJoin(
            ActivityDefinitionTable.TABLE_NAME
        ).on(
            String.format(
                "%s.%s = %s.%s",
                ActivityTable.TABLE_NAME,
                ActivityTable.DEFINITION_ID,
                ActivityDefinitionTable.TABLE_NAME,
                ActivityDefinitionTable.ID
            )
        ).where(
            ActivityTable.TIMESTAMP
        ).addClause(
            ">=",
            from.timeInMillis.toString()
        ).and(
            ActivityTable.TIMESTAMP
        ).addClause(
            "<=",
            till.timeInMillis.toString()
        ).and(
            "${ActivityTable.TABLE_NAME}.${ActivityTable.DELETED}"
        ).equalTo(
            0
        ).and(
            ActivityTable.USER_ID
        ).equalTo(
            userDetails.effectiveUserId
        ).build()

        // The cursor is handed to the mapper helper, which turns every row into a HabitActivity;
        // no rows yields an empty list.
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(mapper)
    }
}
