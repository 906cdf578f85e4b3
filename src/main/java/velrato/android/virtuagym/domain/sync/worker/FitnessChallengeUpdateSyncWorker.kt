/*
 * Sends the user's pending activity and plan changes, then body metric changes. createSyncSingle
 * looks up the pending activities and flatMaps into runSync, so sending starts only after the
 * lookup succeeds. The list the lookup returns is ignored. onSyncTaskFinished runs afterwards and
 * sends body metrics. The worker always asks for auto sync.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.sync.plan.SendPlanAndActivitiesSyncTask
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.features.progress.domain.sync.bodymetric.BodyMetricSyncTask
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject
import rx.Single

class FitnessChallengeUpdateSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    @Inject lateinit var sendPlanAndActivitiesSyncTask: SendPlanAndActivitiesSyncTask
    @Inject lateinit var bodyMetricSyncTask: BodyMetricSyncTask
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var activityRepository: ActivityRepository

    override fun shouldAutoSync(): Boolean = true

    override val syncWorkerType: SyncWorkerManager.SyncWorkerType by lazy { FitnessSyncWorkerType.CHALLENGE_UPDATE_SYNC.type }

    override fun inject() {
        Injector.getApplicationComponent().injectFitnessChallengeUpdateSyncWorker(this)
    }

    /**
     * The high-load check is requested only for users who have a primary club; all other users
     * skip it.
     */
    override fun requiresHighLoadCheck(): Boolean {
        return userDetails.hasPrimaryClub()
    }

    /**
     * If the pending-activities lookup emits an error, flatMap passes that error on and runSync is
     * never called.
     */
    override fun createSyncSingle(): Single<Number> {
        // The pending activities (and plan changes) are sent, so the challenge's progress counts them.
        return activityRepository.findActivitiesPendingSync()
            .flatMap { _ ->
                sendPlanAndActivitiesSyncTask.runSync()
            }
    }

    /**
     * Body metric local changes are sent only after the activities have been sent.
     */
    override suspend fun onSyncTaskFinished() {
        bodyMetricSyncTask.sendLocalChanges()
    }
}
