/*
 * Deletes plan instances by their local row id (_ID), running one delete per list item. Each
 * item's result is the number of rows that delete removed.
 */
package velrato.android.activity_core.domain.db.planinstance.operation

import android.provider.BaseColumns

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

class DeletePlanInstancesByLocalId(
    plans: List<PlanInstance>
) : AsyncDatabaseListTransaction<PlanInstance>(plans) {

    override fun countItem(item: PlanInstance): Int {
        // Throws NullPointerException for an item whose localId is null.
        val planInstanceLocalId = item.localId!!
        val whereClause = AsyncDatabaseOperation.buildIdSelection(BaseColumns._ID, planInstanceLocalId)

        val whereArgs = AsyncDatabaseOperation.longArgs(planInstanceLocalId)
        return database.delete("plan_instance", whereClause, whereArgs)
    }

}
