/*
 * Loads the history of finished activities for one activity definition. getItems builds a SQL
 * select that left-joins each activity to its definition to pull the type, uses-weights and
 * has-distance columns. It keeps only the effective user's done, not-deleted rows up to the end of
 * today and orders them newest first. It then runs the query as a suspending database operation
 * and maps every cursor row to an item.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ActivityHistoryRepository @Inject constructor() {
    companion object {
        /**
         * Prefixes a column with its table name, so "*" selects every column of the activity
         * table, and names present in both tables stay unambiguous in the join.
         */
        fun qualifyActivityColumn(column: String): String {
            return ActivityTable.TABLE_NAME + "." + column
        }

        fun qualifyActivityDefinitionColumn(column: String): String {
            return ActivityDefinitionTable.TABLE_NAME + "." + column
        }
    }

    /**
     * Both fields are filled by injection and must be set before getItems runs.
     */
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var activityHistoryItemMapper: ActivityHistoryItemMapper

    suspend fun getItems(
        activityDefinitionId: Long
    ): List<ActivityHistoryItem> {
        // The end of the current day is the cutoff, so activities later today are included while
        // future dates are not.
        val currentDateTimeInMs = Timestamp.Factory.now().endOfDay().timeInMillis

        return SqlQueryBuilder()
            .select(
                qualifyActivityColumn("*"),
                qualifyActivityDefinitionColumn(ActivityDefinitionTable.ACTIVITY_TYPE),
                qualifyActivityDefinitionColumn(ActivityDefinitionTable.USES_WEIGHTS),
                qualifyActivityDefinitionColumn(ActivityDefinitionTable.HAS_DISTANCE)
            )
            .from(ActivityTable.TABLE_NAME)
            .leftJoin(ActivityDefinitionTable.TABLE_NAME)
            .on(
                String.format(
                    "%s.%s = %s.%s",
                    ActivityTable.TABLE_NAME,
                    ActivityTable.ACTIVITY_DEFINITION_ID,
                    ActivityDefinitionTable.TABLE_NAME,
                    ActivityDefinitionTable.ID
                )
            )
            .where(qualifyActivityColumn(ActivityTable.ACTIVITY_DEFINITION_ID)).equalTo(activityDefinitionId)
            .and(qualifyActivityColumn(ActivityTable.USER_ID)).equalTo(userDetails.effectiveUserId)
            .and(qualifyActivityColumn(ActivityTable.DELETED)).equalTo(0)
            .and(qualifyActivityColumn(ActivityTable.DONE)).equalTo(1)
            .and(qualifyActivityColumn(ActivityTable.TIMESTAMP)).addClause("<=", currentDateTimeInMs.toString())
            .orderBy(
                ActivityTable.TIMESTAMP + " DESC"
            )
            .build()
            .let {
                SelectDatabaseOperation(it).executeSuspend()
            }.mapCursorWithMapper(
                mapper = activityHistoryItemMapper
            )
    }
}
