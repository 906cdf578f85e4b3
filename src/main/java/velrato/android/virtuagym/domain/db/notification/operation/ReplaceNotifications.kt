/*
 * Writes each given notification into the notification table with SQLite replace. A row that
 * conflicts with an existing key is swapped for the new values rather than failing the insert. A
 * Dagger component built from the application component injects the mapper when the object is
 * constructed.
 */
package velrato.android.virtuagym.domain.db.notification.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.domain.model.notification.NotificationMapper

import javax.inject.Inject

class ReplaceNotifications(items: List<Notification>) : AsyncDatabaseListTransaction<Notification>(items) {

    @Inject lateinit var mapper: NotificationMapper

    /**
     * Injection runs in init, so the mapper is set before any countItem call.
     */
    init {
        val component = DaggerDatabaseOperationComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()

        component.injectReplaceNotifications(this)
    }

    override fun countItem(item: Notification): Int {
        val contentValues = NotificationMapper.notificationToContentValues(item)
        val result = database.replace("notification", null, contentValues)
        // replace returns the new row id, or -1 on error, so only a positive id counts as one
        // stored item.
        return if (result > 0) 1 else 0
    }
}
