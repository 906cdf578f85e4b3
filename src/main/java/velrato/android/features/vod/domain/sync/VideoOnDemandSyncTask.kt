/*
 * Declares a sync task whose permission interactor and content downloader are field-injected after
 * construction; the class adds no behavior of its own.
 */
package velrato.android.features.vod.domain.sync

import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask

import javax.inject.Inject

class VideoOnDemandSyncTask @Inject constructor(): SyncTask() {

    /**
     * Reading either lateinit field before injection throws an exception.
     */
    @Inject lateinit var syncPermissionInteractor: SyncPermissionInteractor
    @Inject lateinit var downloadVideoOnDemandContent: DownloadVideoOnDemandContent

    companion object
}
