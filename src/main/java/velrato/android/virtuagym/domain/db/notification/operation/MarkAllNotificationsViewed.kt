/*
 * Marks every unviewed notification as viewed and sets its dirty flag in a single update,
 * returning the number of rows changed.
 */
package velrato.android.virtuagym.domain.db.notification.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.virtuagym.domain.model.notification.Notification

class MarkAllNotificationsViewed : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        val contentValues = ContentValues()
        contentValues.put("viewed", 1)
        contentValues.put("dirty", 1)
        // The selection on viewed with argument 0 limits the update to rows not yet viewed, so
        // rows already viewed are neither rewritten nor counted.
        val selection = AsyncDatabaseOperation.buildIdSelection("viewed", 0L)
        val args = AsyncDatabaseOperation.longArgs(0)
        return database.update("notification", contentValues, selection, args)
    }
}
