/*
 * Wipes locally stored coach-client data and then resets the matching coach-client sync
 * timestamps. clean() awaits each deletion in turn: coach clients, plan instances, body metrics,
 * food plans and club events. After those it clears the member timestamp for five
 * CoachClientSyncTimestampTracker options.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach

import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.operation.DeleteAllPlanInstances
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.operation.DeleteAllCaltaDor
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.foodplan.FoodPlanDataMapper
import velrato.android.common.domain.db.foodplan.operation.DeleteAllFoodPlans
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper
import velrato.android.virtuagym.domain.db.clubevent.operation.DeleteAllClubEvents
import javax.inject.Inject

/**
 * Cleans coach client data, like plan instances, body metrics, food plans and club events.
 */
class CaltaDorCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var coachClientDataMapper: CoachClientDataMapper
    @Inject lateinit var planInstanceDataMapper: PlanInstanceDataMapper
    @Inject lateinit var bodyMetricDataMapper: BodyMetricDataMapper
    @Inject lateinit var clubEventDataMapper: ClubEventDataMapper
    /**
     * Built directly with its constructor rather than injected like the other mappers.
     */
    val foodPlanDataMapper = FoodPlanDataMapper()

    suspend fun clean() {
        // Each call suspends until it finishes, so the deletions run strictly one after another.
        // If any step throws, the later deletions and the timestamp clearing below do not run.
        DeleteAllCaltaDor().executeSuspend()
        DeleteAllPlanInstances().executeSuspend()
        // Body metrics are removed through their data mapper rather than through an operation
        // object with executeSuspend.
        bodyMetricDataMapper.deleteAll()
        DeleteAllFoodPlans().executeSuspend()
        DeleteAllClubEvents().executeSuspend()
        // let only binds the tracker object to a shorter name. The timestamps are cleared after
        // all deletions have completed.
        CoachClientSyncTimestampTracker.let { timestampTracker ->
            timestampTracker.clearMemberTimestamp(CoachClientSyncTimestampTracker.Options.ACTIVITY)
            timestampTracker.clearMemberTimestamp(CoachClientSyncTimestampTracker.Options.BODY_METRIC)
            timestampTracker.clearMemberTimestamp(CoachClientSyncTimestampTracker.Options.PLAN_INSTANCE)
            timestampTracker.clearMemberTimestamp(CoachClientSyncTimestampTracker.Options.FOOD_PLAN)
            timestampTracker.clearMemberTimestamp(CoachClientSyncTimestampTracker.Options.CLUB_EVENT)
        }
    }
}
