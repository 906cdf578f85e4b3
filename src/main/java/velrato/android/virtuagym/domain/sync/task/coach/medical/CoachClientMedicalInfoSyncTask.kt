package velrato.android.virtuagym.domain.sync.task.coach.medical

import app.sync.dispatch.SyncTaskOnSubscribe
import velrato.android.common.domain.sync.task.SyncTask
import rx.Single

import javax.inject.Inject

// Sync task for the medical information of a coach client: sends deleted, updated and unsynced entries and downloads the rest
class CoachClientMedicalInfoSyncTask @Inject constructor() : SyncTask() {
    /**
     * Deleted, updated and unsynced entries are sent before downloading, as the class comment
     * describes.
     */
    @Inject lateinit var sendDeletedMedicalInfo: SendDeletedMedicalInfo
    @Inject lateinit var sendUpdatedMedicalInfo: SendUpdatedMedicalInfo
    @Inject lateinit var sendUnsyncedMedicalInfo: SendUnsyncedMedicalInfo
    @Inject lateinit var downloadMedicalInfo: DownloadMedicalInfo

    // The steps run in SyncTaskOnSubscribe's medical info case.
    override fun createSyncSingle(): Single<Number> = Single.create(SyncTaskOnSubscribe(this, 4)).map { it as Number }
}
