/*
 * Holds an injected client repository and the food-plan download task but overrides nothing, so
 * its sync run is whatever SyncTask itself defines.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.sync.task.SyncTask

import javax.inject.Inject

// Syncs the food plans of the selected coach client
class CoachClientFoodPlanSyncTask @Inject constructor() : SyncTask() {
    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var coachClientDownloadFoodPlans: CoachClientDownloadFoodPlans
}
