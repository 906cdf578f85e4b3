/*
 * Downloads the selected coach client's activities in the background, choosing between a fresh
 * replace and a normal download. sync launches a coroutine on GlobalScope that runs a closure
 * given this task and the subscriber. downloadActivitiesSelectedCoachClient looks up the selected
 * client, checks its member's ACTIVITY sync timestamp, then hands the client to one of two
 * injected downloaders and awaits the Single built from it.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.DeleteAllPlannedActivities
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.common.extensions.await
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class CoachClientActivitySyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var repository: CoachClientRepository
    @Inject lateinit var clientDownloadActivities: CoachClientDownloadActivities
    @Inject lateinit var clientDownloadForceInsertActivities: CoachClientDownloadForceInsertActivities
    @Inject lateinit var activityDataMapper: ActivityDataMapper

    public override fun sync(subscriber: SingleSubscriber<in Number>)  {
        GlobalScope.launch(block = CoachClientActivitySyncTaskSyncClosure(this, subscriber))
    }

    internal suspend fun downloadActivitiesSelectedCoachClient() {
        val coachClient = repository.findSelectedAsync()
        // With no selected client, or one without a user id, the method returns without
        // downloading anything.
        if (coachClient != null && coachClient.hasUserId()) {
            // memberId is forced non-null here, so a client that has a user id but a null member
            // id throws at this point.
            if (CoachClientSyncTimestampTracker.getMemberTimestamp(CoachClientSyncTimestampTracker.Options.ACTIVITY, coachClient.memberId!!).getMillis() == 0L) {
                // No activity sync yet for this client: clear its planned activities before force inserting
                runBlocking{ DeleteAllPlannedActivities(coachClient.userId).execute() }
                // The client is assigned before Single.create so the downloader's fetch and
                // success action can read it; an unset lateinit would throw.
                clientDownloadForceInsertActivities.coachClient = coachClient
                // await suspends this coroutine until the force-insert download's Single succeeds
                // or fails.
                Single.create(clientDownloadForceInsertActivities).await()
            } else {
                // A non-zero timestamp means activities were synced before, so the normal
                // downloader is used and nothing is deleted first.
                clientDownloadActivities.coachClient = coachClient
                Single.create(clientDownloadActivities).await()
            }
        }
    }
}
