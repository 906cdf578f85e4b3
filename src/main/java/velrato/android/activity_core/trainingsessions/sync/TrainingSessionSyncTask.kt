package velrato.android.activity_core.trainingsessions.sync

import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import rx.Single
import javax.inject.Inject

class TrainingSessionSyncTask @Inject constructor() : SyncTask() {

    /**
     * Set by field injection, so it must be injected before sync or sendLocalChanges runs.
     */
    @Inject
    lateinit var trainingSessionsSync: TrainingSessionsSync

    /**
     * Fetches remote changes, while sendLocalChanges pushes local ones; both run through
     * executeAsSingle.
     */
    fun sync(): Single<Number> {
        return executeAsSingle {
            Logger.log("Run TrainingSession sync task")
            trainingSessionsSync.getRemoteChanges()
        }
    }

    fun sendLocalChanges(): Single<Number> {
        return executeAsSingle {
            Logger.log("Run TrainingSession sync, sending local changes")
            trainingSessionsSync.sendLocalChanges()
        }
    }
}
