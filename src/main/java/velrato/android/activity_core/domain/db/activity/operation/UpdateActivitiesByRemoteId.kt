package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

/**
 * Update activities in a transaction
 */
class UpdateActivitiesByRemoteId : AsyncDatabaseListTransaction<Activity> {

    val values: ContentValues

    /**
     * The list passed to the superclass always holds just this one activity.
     */
    constructor(activity: Activity, values: ContentValues) : super(listOf(activity)) {
        this.values = values
    }


    override fun countItem(activity: Activity): Int {
        // Rows are matched on REMOTE_ID against the activity's remote id; the result is the changed row
        // count.
        val changedRows = database.update(ActivityTable.TABLE_NAME, values, AsyncDatabaseOperation.buildIdSelection(ActivityTable.REMOTE_ID, activity.remoteId), AsyncDatabaseOperation.longArgs(activity.remoteId))
        return changedRows
    }
}
