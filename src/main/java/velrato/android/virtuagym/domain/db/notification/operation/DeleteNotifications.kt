/*
 * Deletes the given notifications one at a time, each matched by its push notification guid.
 */
package velrato.android.virtuagym.domain.db.notification.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.virtuagym.domain.model.notification.Notification

class DeleteNotifications : AsyncDatabaseListTransaction<Notification> {

    /**
     * The no-argument form passes a null list to the base class.
     */
    constructor() : super(null)

    constructor(items: List<Notification>?) : super(items)

    override fun countItem(item: Notification): Int {
        val selection = AsyncDatabaseOperation.buildIdSelection("push_notification_guid", null)
        val args = AsyncDatabaseOperation.stringArgs(item.pushNotificationGuid)
        val result = database.delete("notification", selection, args)
        // Counts the item once if any row was deleted, even if several rows shared that guid.
        return if (result > 0) 1 else 0
    }
}
