package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

/**
 * Update activities in a transaction by their local id
 */
class UpdateActivitiesByLocalId : AsyncDatabaseListTransaction<Activity> {

    val values: ContentValues

    /**
     * Wraps the single activity in a list, so the transaction always handles one item.
     */
    constructor(activity: Activity, values: ContentValues) : super(listOf(activity)) {
        this.values = values
    }


    /**
     * Applies the same values to the row whose LOCAL_ID column equals this activity's local id.
     */
    override fun countItem(activity: Activity): Int {
        val localId = activity.localId
        val table = ActivityTable.TABLE_NAME
        val where = AsyncDatabaseOperation.buildIdSelection(ActivityTable.LOCAL_ID, localId)
        val whereArgs = AsyncDatabaseOperation.longArgs(localId)

        return database.update(table, values, where, whereArgs)
    }
}
