/*
 * Loads the instructions stored for one or several activity definitions, with an Rx Single variant
 * and two suspending variants. Each one builds a select-all query on the instructions table
 * filtered on the definition id column. It runs the query through SelectDatabaseOperation and
 * turns the resulting cursor into ActivityInstruction objects with ActivityInstructionMapper. The
 * static method needs no instance, while the suspending ones are called on an injected instance.
 */
package velrato.android.activity_core.domain.db.activityinstruction

import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import javax.inject.Inject
import rx.Single

class ActivityInstructionRepository @Inject constructor() {

    companion object {

        @JvmStatic
        fun findByActivityDefinition(activityDefinitionId: Long): Single<List<ActivityInstruction>> {
            val query = SqlQueryBuilder().selectAll()
                    .from(ActivityInstructionTable.TABLE_NAME)
                    .where(ActivityInstructionTable.ACTIVITY_DEFINITION_ID_COLUMN).equalTo(activityDefinitionId)
                    .build()

            return SelectDatabaseOperation(query).toSingle()
                    .map(MapCursorToEntitiesFunction(ActivityInstructionMapper))
        }

    }

    /**
     * Same filter as the static method, but it suspends until the cursor is returned instead of
     * wrapping the work in a Single.
     */
    suspend fun findByActivityDefinitionAsync(activityDefinitionId: Long): List<ActivityInstruction> {
        val query = SqlQueryBuilder().selectAll()
            .from(ActivityInstructionTable.TABLE_NAME)
            .where(ActivityInstructionTable.ACTIVITY_DEFINITION_ID_COLUMN).equalTo(activityDefinitionId)
            .build()
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(ActivityInstructionMapper)
    }

    /**
     * Matches every id in the list in a single query; with no ORDER BY, rows arrive in database
     * order, not grouped by the order of the input ids.
     */
    suspend fun findByActivityDefinitionsAsync(activityDefinitionIds: List<Long>): List<ActivityInstruction> {
        val query = SqlQueryBuilder().selectAll()
            .from(ActivityInstructionTable.TABLE_NAME)
            .where(ActivityInstructionTable.ACTIVITY_DEFINITION_ID_COLUMN).inIds(activityDefinitionIds)
            .build()
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(ActivityInstructionMapper)
    }

}
