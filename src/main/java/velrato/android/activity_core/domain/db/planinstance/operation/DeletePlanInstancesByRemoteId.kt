/*
 * Deletes plan instances by their remote id, running one delete per list item and returning the
 * rows each removed.
 */
package velrato.android.activity_core.domain.db.planinstance.operation

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

class DeletePlanInstancesByRemoteId(
    plans: List<PlanInstance>
) : AsyncDatabaseListTransaction<PlanInstance>(plans) {

    override fun countItem(item: PlanInstance): Int {
        // Throws NullPointerException for an item whose remoteId is null.
        val planInstanceRemoteId = item.remoteId!!
        // plan_inst_id is UNIQUE, so each item removes at most one row.
        val whereClause = AsyncDatabaseOperation.buildIdSelection("plan_inst_id", planInstanceRemoteId)

        val whereArgs = AsyncDatabaseOperation.longArgs(planInstanceRemoteId)
        return database.delete("plan_instance", whereClause, whereArgs)
    }

}
