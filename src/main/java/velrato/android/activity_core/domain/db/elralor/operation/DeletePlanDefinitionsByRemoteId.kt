/*
 * Deletes plan definitions by their remote id, one item per countItem call in the list
 * transaction. The plan row is matched through PLAN_ID_COLUMN and its activities through the
 * remote plan id column. Activities that carry a deleted mark stay in place.
 */
package velrato.android.activity_core.domain.db.elralor.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

class DeletePlanDefinitionsByRemoteId : AsyncDatabaseListTransaction<ElraLor> {

    constructor() : this(throw NullPointerException())
    /**
     * The list is handed to the parent transaction, which calls countItem for each plan.
     */
    constructor(planDefinitions: List<ElraLor>) : super(planDefinitions)

    // Deletes the plan definition and its activities that are not marked as deleted
    override fun countItem(dbObject: ElraLor): Int {
        var resultCount: Int
        @Suppress("RemoveExplicitTypeArguments")
        with(dbObject) {
            // Throws NullPointerException for a plan that has no remoteId yet.
            val remoteId: Long = remoteId!!
            // The result counts plan rows only, usually 1 per plan or 0 when no row has that
            // remote id.
            resultCount = database.delete(
                    ElraLorTable.TABLE_NAME,
                    AsyncDatabaseOperation.buildIdSelection(ElraLorTable.PLAN_ID_COLUMN, remoteId),
                    AsyncDatabaseOperation.longArgs(remoteId)
            )

            // Activities are matched by their stored remote plan id, so activity rows whose remote
            // id column differs from remoteId are left as they are.
            database.delete(
                    ActivityTable.TABLE_NAME,
                    "${AsyncDatabaseOperation.buildIdSelection(ActivityTable.PLAN_DEFINITION_REMOTE_ID_COLUMN, remoteId)} AND ${ActivityTable.DELETED_COLUMN} IS NULL",
                    AsyncDatabaseOperation.longArgs(remoteId)
            )
        }

        return resultCount
    }

}
