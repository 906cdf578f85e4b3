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
            // The first page; further pages follow from the response's pagination.
            trainingSessionsSync.loadPage(1)
        }
    }

    fun sendLocalChanges(): Single<Number> {
        return executeAsSingle {
            Logger.log("Run TrainingSession sync, sending local changes")
            trainingSessionsSync.sendLocalChanges()
        }
    }

    /**
     * Runs [block] when the returned Single is subscribed; the Single always succeeds with 0.
     */
    private fun executeAsSingle(block: suspend () -> Unit): Single<Number> =
        Single.create(TrainingSessionSyncSubscriber(block)).map { 0L }
}
