/*
 * Queries the equipment columns of every non-deleted activity that belongs to a plan definition
 * and not to a plan instance. It then turns the rows into an equipment result through the
 * repository's fromCursor.
 */
package velrato.android.activity_core.domain.db.elralor

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import kotlinx.coroutines.CoroutineScope

internal class ElraLorEquipmentRepositoryGetEquipmentAsyncClosure(
    private val planId: Long,
    private val repository: ElraLorEquipmentRepository
) : suspend (CoroutineScope) -> ElraLorEquipmentRepository.Result {

    override suspend fun invoke(scope: CoroutineScope): ElraLorEquipmentRepository.Result {
        var selectQueryBuilder = SqlQueryBuilder()
        // Grouping by the equipment column yields one row per distinct equipment string, which
        // cuts down the duplicates fromCursor has to merge.
        val groupBy = arrayOf(ActivityDefinitionTable.EQUIPMENT)

        // The join links each activity to its definition. A null plan instance id limits the rows
        // to the definition's own activities, and deleted = 0 drops removed activities.
        selectQueryBuilder.select(ActivityDefinitionTable.EQUIPMENT, ActivityDefinitionTable.EQUIPMENT_KEYS).from(ActivityTable.TABLE_NAME).addClause("INNER JOIN", ActivityDefinitionTable.TABLE_NAME).on(ActivityTable.TABLE_NAME + "." + ActivityTable.ACTIVITY_DEFINITION_ID + " = " + ActivityDefinitionTable.TABLE_NAME + "." + ActivityDefinitionTable.ID).where(ActivityTable.TABLE_NAME + "." + ActivityTable.PLAN_DEFINITION_ID).equalTo(planId).and(ActivityTable.TABLE_NAME + "." + ActivityTable.PLAN_INSTANCE_ID).isNull().and(ActivityTable.TABLE_NAME + "." + ActivityTable.DELETED).equalTo(0).groupBy(*groupBy)

        var cursor = SelectDatabaseOperation(selectQueryBuilder.build()).executeSuspend()
        // use closes the cursor once fromCursor returns or throws.
        cursor.use {
            return ElraLorEquipmentRepository.fromCursor(cursor)
        }
    }
}
