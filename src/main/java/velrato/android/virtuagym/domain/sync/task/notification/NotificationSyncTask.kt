/*
 * Exposes the notification download as a sync task. Each call to getSingle wraps the injected
 * DownloadNotifications in a new Single, which runs the download only when subscribed.
 */
package velrato.android.virtuagym.domain.sync.task.notification

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject
import rx.Single

@StabilityInferred(parameters = 0)
class NotificationSyncTask @Inject constructor() : SyncTask() {
    @Inject lateinit var downloadNotifications: DownloadNotifications

    override fun getSingle(): Single<Number> = Single.create(downloadNotifications)
}
