/*
 * Deletes every stored medical info record through one database operation, then clears the member
 * timestamp that the coach-client tracker keeps under the medical info option.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach.medical

import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.operation.DeleteAllMedicalInfo
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import javax.inject.Inject

class MedicalInfoCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var dataMapper: MedicalInfoDataMapper

    suspend fun clean() {
        DeleteAllMedicalInfo().executeSuspend()

        // Runs after the delete, so an exception from the delete leaves this timestamp in place.
        CoachClientSyncTimestampTracker.clearMemberTimestamp(CoachClientSyncTimestampTracker.Options.MEDICAL_INFO)
    }
}
