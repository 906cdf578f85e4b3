package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

/**
 * Mark activities that are matches to the given event as done
 */
class MarkActivitiesDoneByEventId(val eventIds: List<String>) : AsyncDatabaseTransaction() {
    /**
     * Only rows whose deleted column is 0 are changed, so rows already marked deleted stay untouched.
     */
    override fun countRows(): Int {
        val values = ContentValues().apply {
            put(ActivityTable.DONE, 1)
            put(ActivityTable.DIRTY, 1)
            put(ActivityTable.MODIFIED, System.currentTimeMillis())
        }

        // double quotes inside an id are doubled so the id stays one quoted value
        val wheres = "${ActivityTable.EVENT_ID} IN (\"${eventIds.joinToString(separator = "\",\"") { it.replace("\"", "\"\"") }}\") AND ${ActivityTable.DELETED} = 0"

        // The ids are written into the clause itself, so no selection arguments are passed.
        return database.update(ActivityTable.TABLE_NAME, values, wheres, arrayOf())
    }
}
