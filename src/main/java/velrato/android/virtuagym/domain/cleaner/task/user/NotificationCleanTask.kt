/*
 * Drops the stored device registration token, deletes all stored notifications and then clears the
 * notification timestamp of the sync tracker, in that order, within one suspend call.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import javax.inject.Inject

class NotificationCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var notificationDataMapper: NotificationDataMapper

    @Inject
    lateinit var deviceRegistrationDataMapper: DeviceRegistrationDataMapper

    suspend fun clean() {
        DeviceRegistrationDataMapper.deleteRegistrationToken()

        with(notificationDataMapper) { deleteAll() }

        // Comes last, so a failure in either delete above leaves the notification timestamp
        // untouched.
        SyncTimestampTracker.clear(SyncTimestampTracker.Options.NOTIFICATION)
    }
}
