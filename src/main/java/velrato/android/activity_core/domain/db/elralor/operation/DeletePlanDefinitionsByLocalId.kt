/*
 * Deletes plan definitions by their local row id, one item per countItem call in the list
 * transaction. Each call removes the plan row and the plan's activities that carry no deleted
 * mark.
 */
package velrato.android.activity_core.domain.db.elralor.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

internal class DeletePlanDefinitionsByLocalId(planDefinitions: List<ElraLor>) : AsyncDatabaseListTransaction<ElraLor>(planDefinitions) {

    // Deletes the plan definition and its activities that are not marked as deleted
    override fun countItem(dbObject: ElraLor): Int {
        var resultCount: Int
        @Suppress("RemoveExplicitTypeArguments")
        with(dbObject) {
            // Throws NullPointerException for a plan that has never been stored and so has no
            // localId.
            val localId: Long = localId!!
            // Only plan rows are counted; activity rows removed below do not add to the result.
            resultCount = database.delete(
                    ElraLorTable.TABLE_NAME,
                    AsyncDatabaseOperation.buildIdSelection(ElraLorTable.ID_COLUMN, localId),
                    AsyncDatabaseOperation.longArgs(localId)
            )

            // Rows with DELETED_COLUMN set are kept. For example, a plan with three active
            // activities and one deleted activity returns 1, removes three activity rows and keeps
            // one.
            database.delete(
                    ActivityTable.TABLE_NAME,
                    "${AsyncDatabaseOperation.buildIdSelection(ActivityTable.PLAN_DEFINITION_ID_COLUMN, localId)} AND ${ActivityTable.DELETED_COLUMN} IS NULL",
                    AsyncDatabaseOperation.longArgs(localId)
            )

        }
        return resultCount
    }
}
