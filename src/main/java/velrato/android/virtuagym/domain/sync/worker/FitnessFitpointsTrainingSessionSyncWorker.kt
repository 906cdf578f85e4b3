package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionsFitpointsSync
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

/**
 * Overrides no createSyncSingle, so its only own work is fetching the fitpoints of the sessions
 * whose fitpoints are unsent when the sync task finishes.
 */
class FitnessFitpointsTrainingSessionSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    @Inject lateinit var trainingSessionsFitpointsSync: TrainingSessionsFitpointsSync

    /**
     * Always true, so this worker opts into automatic sync.
     */
    override fun shouldAutoSync(): Boolean = true

    override val syncWorkerType: SyncWorkerManager.SyncWorkerType by lazy { FitnessSyncWorkerType.TRAINING_SESSION_FITPOINTS_SYNC.type }

    override fun inject() {
        Injector.getApplicationComponent().injectFitnessFitpointsTrainingSessionSyncWorker(this)
    }

    /**
     * The fitpoints come back as the answer to posting a dirty session's heart-rate zones
     * (TrainingSessionsFitpointsSync), which stores them on the session.
     */
    override suspend fun onSyncTaskFinished() {
        trainingSessionsFitpointsSync.loadPage(1)
    }
}
