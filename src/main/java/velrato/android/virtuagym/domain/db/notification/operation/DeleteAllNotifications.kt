/*
 * Deletes every row of the notification table, because a null where clause matches all rows, and
 * returns how many rows were removed.
 */
package velrato.android.virtuagym.domain.db.notification.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.virtuagym.domain.model.notification.Notification

class DeleteAllNotifications : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete("notification", null, null).toInt()
    }
}
