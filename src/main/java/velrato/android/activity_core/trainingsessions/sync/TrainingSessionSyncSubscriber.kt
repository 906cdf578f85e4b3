package velrato.android.activity_core.trainingsessions.sync

import velrato.android.logging.Logger
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

class TrainingSessionSyncSubscriber (
        private val function: suspend () -> Unit
) : Single.OnSubscribe<Any> {

    override fun call(subscriber: SingleSubscriber<in Any>) {

        // Blocks the subscribing thread until the suspend function completes; a failure is only
        // logged.
        try {
            runBlocking(block = TrainingSessionSyncTaskExecuteAsSingleClosure(function))
        } catch (e: Exception) {
            Logger.recordException(e)
        }

        Logger.log("Run TrainingSession task finished")
        // Success is always reported with a dummy value, even when the function failed.
        subscriber.onSuccess(0L)
    }

}
