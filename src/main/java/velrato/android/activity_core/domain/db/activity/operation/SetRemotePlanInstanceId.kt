package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class SetRemotePlanInstanceId(val planInstance: PlanInstance, val remotePlanInstanceId: Long) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        // DIRTY is set to 1 together with the remote id, as the other operations here do with every
        // change.
        val setRemoteId = ContentValues().apply {
            put(ActivityTable.PLAN_INSTANCE_ID, remotePlanInstanceId)
            put(ActivityTable.DIRTY, 1)
        }

        // local plan instance id that the activity refers to
        val localPlanInstanceId = planInstance.localId
        val table = ActivityTable.TABLE_NAME
        // Rows are matched on the local plan instance id; the remote id is written to PLAN_INSTANCE_ID.
        val where = AsyncDatabaseOperation.buildIdSelection(ActivityTable.PLAN_INSTANCE_LOCAL_ID, localPlanInstanceId)
        val whereArgs = AsyncDatabaseOperation.longArgs(localPlanInstanceId)

        // Returns how many activities received the remote id; zero when none point to this plan
        // instance.
        return database.update(table, setRemoteId, where, whereArgs)
    }
}
