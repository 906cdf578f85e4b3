/*
 * Counts unviewed notifications, either across the whole table or for one group, by running a
 * select and reading the row count of the returned cursor. Both queries match viewed equal to 0.
 * The group query also requires the deeplink column to equal the group id as text.
 */
package velrato.android.virtuagym.domain.db.notification

import android.database.Cursor
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.virtuagym.domain.model.notification.NotificationMapper
import javax.inject.Inject

class NotificationRepository @Inject constructor() : Repository<Any>() {

    @Inject lateinit var notificationMapper: NotificationMapper

    suspend fun findUnviewedAmount(): Int {
        val query = SqlQueryBuilder()
                .from(NotificationTable.tableName)
                .where(NotificationTable.VIEWED)
                .equalTo(0)
                .build()

        // use closes the cursor once its count has been read, even if reading throws.
        return (SelectDatabaseOperation(query).executeSuspend() as Cursor).use { it.count }
    }

    /**
     * The whole deeplink value must equal groupId, so a deeplink that holds more than the id, such
     * as a path, is not counted.
     */
    suspend fun findUnviewedGroupMessageAmount(groupId: String): Int {
        val query = SqlQueryBuilder()
                .from(NotificationTable.tableName)
                .where(NotificationTable.VIEWED)
                .equalTo(0)
                .and(NotificationTable.Companion.DEEPLINK)
                .equalTo(groupId)
                .build()

        return (SelectDatabaseOperation(query).executeSuspend() as Cursor).use { it.count }
    }

    /** The group overview's badge: the unviewed notifications of the group with this id. */
    suspend fun getUnreadNotificationCountForGroup(groupId: Int): Int = findUnviewedGroupMessageAmount(groupId.toString())
}
