/*
 * Downloads notifications through the requester, sorts them into ones to replace and ones to
 * delete, writes both groups to the database, then saves the sync time and reports success to the
 * Rx subscriber. Any throwable goes to OnSyncError instead. When the stored last-sync time reads
 * as zero milliseconds, the sync counts as the first one. Every notification is then marked viewed
 * and clicked before saving. The work runs inside runBlocking in call, so it blocks the
 * subscribing thread.
 */
package velrato.android.virtuagym.domain.sync.task.notification

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.await
import velrato.android.virtuagym.domain.api.notification.requester.NotificationRequester
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.db.notification.operation.DeleteNotifications
import velrato.android.virtuagym.domain.db.notification.operation.ReplaceNotifications
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.domain.sync.timestamptracker.OnSuccessUpdateSyncTimestamp
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

@StabilityInferred(parameters = 0)
class DownloadNotifications @Inject constructor() : Single.OnSubscribe<Number> {
    @Inject
    lateinit var requester: NotificationRequester
    @Inject
    lateinit var dataMapper: NotificationDataMapper

    /**
     * Sorts only by the deleted flag. First-sync flags are set on deleted items too, and the
     * replace step always runs before the delete step.
     */
    private suspend fun insertOrDeleteNotifications(notifications: List<Notification>, isFirstTimeSync: Boolean) {
        val insertNotifications = mutableListOf<Notification>()
        val deleteNotifications = mutableListOf<Notification>()

        for (notification in notifications) {
            if (notification.deleted) {
                deleteNotifications.add(notification)
            } else {
                insertNotifications.add(notification)
            }

            // On the first sync, mark every notification as viewed and clicked
            if (isFirstTimeSync) {
                // The flags are set after the item is added to a list. This still changes the
                // saved item, because the list holds the same object.
                notification.viewed = true
                notification.clicked = true
            }
        }

        ReplaceNotifications(insertNotifications).executeSuspend()
        DeleteNotifications(deleteNotifications).executeSuspend()
    }

    override fun call(singleSubscriber: SingleSubscriber<in Number>) {
        runBlocking {
            val option = SyncTimestampTracker.Options.NOTIFICATION
            val preferenceName = option.key
            // The preference is read before any download, so the first-sync check uses the time
            // left by the previous successful run.
            val lastSync = Timestamp.Factory.fromMillis(VelratoAppBase.syncPrefs.get(preferenceName)).timeInMillis
            val isFirstTimeSync = lastSync == 0L

            try {
                val notifications = requester.get()

                // An empty response skips both database writes, but the sync time below is still
                // updated.
                if (notifications.isNotEmpty()) {
                    insertOrDeleteNotifications(notifications, isFirstTimeSync)
                }

                // This runs only after both database operations return. Any failure in the request
                // or the writes skips it, so the old timestamp stays stored.
                OnSuccessUpdateSyncTimestamp(singleSubscriber, "notifications downloaded", SyncTimestampTracker.Options.NOTIFICATION).finish()
            } catch (t: Throwable) {
                OnSyncError(singleSubscriber).call(t)
            }
        }
    }
}
