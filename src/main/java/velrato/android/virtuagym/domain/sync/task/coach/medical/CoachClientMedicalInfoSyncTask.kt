package velrato.android.virtuagym.domain.sync.task.coach.medical

import velrato.android.common.domain.sync.task.SyncTask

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
}
