/*
 * Loads the activity rows of one plan definition for the workout detail screen. It builds a
 * two-table SELECT joined in the WHERE clause and runs it through SelectDatabaseOperation in a
 * suspend call. Each resulting row is then mapped with WorkoutDetailActivityItemMapper. The
 * selected columns are all that mapper can read, so a new field read from the cursor needs its
 * column added here.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject

class WorkoutDetailActivityItemRepository @Inject constructor() {

    @Inject
    lateinit var mapper: WorkoutDetailActivityItemMapper

    /**
     * Rows come sorted by plan day index and then by ORDER, so the activities of one day sit next
     * to each other in their set order.
     */
    suspend fun findByElraLorLocalIdAsync(elraLorLocalId: Long): MutableList<WorkoutDetailActivityItem> {
        // The tables are joined implicitly: both are named in FROM, and this equality is the first
        // WHERE condition. An activity without a matching definition row is therefore left out.
        val join = qualifyActivityColumn(ActivityTable.DEFINITION_ID) + " = " + qualifyActivityDefinitionColumn(ActivityDefinitionTable.ID)
        // All activity columns come in through the qualified star; the definition columns are each
        // prefixed with their table name to keep same-named columns of the two tables apart.
        val columns = arrayOf(
            qualifyActivityColumn("*"),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.NAME),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.ID),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.THUMBNAIL),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.THUMBNAIL_FEMALE),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.PRO),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.EQUIPMENT),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.ACTIVITY_TYPE),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.MET),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.MUSCLE_PRIMARY_KEYS),
            qualifyActivityDefinitionColumn(ActivityDefinitionTable.MUSCLE_SECONDARY_KEYS)
        )

        // Activities of the plan definition that belong to no plan instance and are not deleted
        val query = SqlQueryBuilder()
            .select(*columns)
            .from(ActivityTable.TABLE_NAME, ActivityDefinitionTable.TABLE_NAME)
            .where(join)
            .and(qualifyActivityColumn(ActivityTable.PLAN_DEFINITION_LOCAL_ID)).equalTo(elraLorLocalId)
            .and(qualifyActivityColumn(ActivityTable.PLAN_INSTANCE_LOCAL_ID)).isNull()
            .and(qualifyActivityColumn(ActivityTable.DELETED)).equalTo(0)
            .orderBy(
                qualifyActivityColumn(ActivityTable.planDayIndex) + " ASC",
                qualifyActivityColumn(ActivityTable.ORDER) + " ASC"
            )
            .build()

        // Each row of the resulting cursor is mapped by the injected mapper into the returned
        // mutable list.
        return SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(mapper)
    }

    companion object {

        /**
         * Prefixes a column with its table name and a dot; for example, "*" becomes
         * ActivityTable.TABLE_NAME followed by ".*".
         */
        fun qualifyActivityColumn(column: String) = ActivityTable.TABLE_NAME + "." + column

        fun qualifyActivityDefinitionColumn(column: String) = ActivityDefinitionTable.TABLE_NAME + "." + column
    }
}
