/*
 * Runs the background sync of training plans and activities. The lateinit fields are filled by
 * inject(). createSyncSingle picks the work to run from the user's coaching features.
 * onSyncTaskFinished then loads the first page of training-session fitpoints. The fields must be
 * injected before either method runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.plan.PlanAndActivitiesSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionsFitpointsSync
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncTask
import javax.inject.Inject
import rx.Single

class FitnessActivitySyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    @Inject lateinit var healthConnectSyncTask: HealthConnectSyncTask
    @Inject lateinit var planAndActivitiesSyncTask: PlanAndActivitiesSyncTask
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var fitpointsSync: TrainingSessionsFitpointsSync

    /**
     * The lazy delegate resolves the type once, on first access, and reuses it afterwards.
     */
    override val syncWorkerType: SyncWorkerManager.SyncWorkerType by lazy { FitnessSyncWorkerType.ACTIVITY_SYNC.type }

    override fun inject() {
        Injector.getApplicationComponent().injectFitnessActivitySyncWorker(this)
    }

    override fun createSyncSingle(): Single<Number> {
        // Users without coaching features get a Single that succeeds with 0 at once, so no plan or
        // activity sync runs for them.
        if (userDetails.hasCoachingFeatures()) {
            return planAndActivitiesSyncTask.createSyncSingle()
        } else {
            return Single.create { singleSubscriber ->
                singleSubscriber.onSuccess(0)
            }
        }
    }

    override suspend fun onSyncTaskFinished() {
        fitpointsSync.loadPage(1)
    }
}
