/*
 * Removes club-sourced plan definitions from local storage, either for every club or for one club.
 * Both paths ask ElraLorRepository for the matching records and pass them to
 * DeletePlanDefinitionsByLocalId. Only the full clean also resets club plan-definition sync state,
 * through the inherited clearLastSync and by removing the subscribed-club preference key.
 */
package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.operation.DeletePlanDefinitionsByLocalId
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubPlanDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var elraLorRepository: ElraLorRepository

    @Inject lateinit var elraLorDataMapper: ElraLorDataMapper

    suspend fun clean() {

         val trainingTables = elraLorRepository.findAllFromClub()
                DeletePlanDefinitionsByLocalId(trainingTables).executeSuspend()
                clearLastSync(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                VelratoAppBase.prefs.remove(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_SUBSCRIBED_CLUB.key)
    }

    /**
     * Deletes all training tables associated with a given club
     */
    suspend fun deleteAllForClub(clubId: Long) {
         // Unlike clean(), this only deletes the records and leaves every sync timestamp and
         // preference as it is.
         val getClubTrainingTables = elraLorRepository.findForClub(clubId)
         DeletePlanDefinitionsByLocalId(getClubTrainingTables).executeSuspend()
    }
}
