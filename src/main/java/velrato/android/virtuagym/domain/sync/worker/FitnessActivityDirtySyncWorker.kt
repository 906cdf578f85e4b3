/*
 * A sync worker that sends locally changed activities and plans. It always opts into auto sync and
 * asks for the high-load check only for users with coaching features. It emits 0 without syncing
 * when the user has no primary club and the package checked in createSyncSingle() is not
 * installed.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.sync.plan.SendPlanAndActivitiesSyncTask
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject
import rx.Single

/**
 * The context is kept as a property because createSyncSingle() needs it for the package-installed
 * check.
 */
class FitnessActivityDirtySyncWorker(private val context: Context, params: WorkerParameters) :
    SyncWorker(context, params) {
    @Inject
    lateinit var sendPlanAndActivitiesSyncTask: SendPlanAndActivitiesSyncTask

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var userDetails: UserDetails

    override fun shouldAutoSync() = true

    override fun requiresHighLoadCheck() = userDetails.hasCoachingFeatures()

    override fun createSyncSingle(): Single<Number> {
        // hasPrimaryClub() is checked first, so the package lookup is skipped for users who have a
        // primary club. If findActivitiesPendingSync() fails, the send never runs and the error
        // propagates to the worker.
        return if (userDetails.hasPrimaryClub() || ExternalActionHandler.isPackageInstalled(context, "velrato.virtuagym.foodtracker")) {
            // Sync the activities only when the user has a primary club or Food Tracker is installed.
            // The pending activities only gate the send; the task itself sends every dirty one.
            activityRepository.findActivitiesPendingSync().flatMap { _ ->
                sendPlanAndActivitiesSyncTask.runSync()
            }
        } else {
            Single.just(0)
        }
    }

    override fun inject() {
        Injector.getApplicationComponent().injectFitnessActivityDirtySyncWorker(this)
    }

    override val syncWorkerType by lazy { FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC.type }
}
