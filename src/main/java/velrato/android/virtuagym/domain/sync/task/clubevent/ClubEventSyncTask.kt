/*
 * Exposes the club-event download as a sync task: createSyncSingle returns syncClubEvents, which
 * wraps DownloadClubEvents in a Single.
 */
package velrato.android.virtuagym.domain.sync.task.clubevent

import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject
import rx.Single

class ClubEventSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var downloadClubEvents: DownloadClubEvents

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    override fun createSyncSingle(): Single<Number> = syncClubEvents()

    fun syncClubEvents(): Single<Number> {
        // The emitted 0 is ignored; flatMap only defers building the Single until subscription.
        return Single.just(0).flatMap {
            Single.create(downloadClubEvents)
        }
    }
}
