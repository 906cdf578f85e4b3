package velrato.android.virtuagym.domain.db.notification

import velrato.android.virtuagym.domain.db.notification.operation.DeleteAllNotifications
import javax.inject.Inject

class NotificationDataMapper @Inject constructor() {

    /** Removes every stored notification; returns the number of rows deleted. */
    suspend fun deleteAll(): Int = DeleteAllNotifications().executeSuspend()
}
