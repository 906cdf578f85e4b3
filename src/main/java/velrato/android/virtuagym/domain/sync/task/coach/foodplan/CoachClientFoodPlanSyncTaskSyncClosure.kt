package velrato.android.virtuagym.domain.sync.task.coach.foodplan

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.logging.Logger

import kotlinx.coroutines.CoroutineScope

import rx.SingleSubscriber

// Downloads the food plans of the selected client (if it has a user id) and then reports the sync as finished
internal class CoachClientFoodPlanSyncTaskSyncClosure(
    private val task: CoachClientFoodPlanSyncTask,
    private val subscriber: SingleSubscriber<in Number>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val activeClient = task.coachClientRepository.findSelectedAsync()
            // Clients without a user id are skipped, which also avoids the userId assertion in the
            // success callback.
            if (activeClient != null && activeClient.hasUserId()) {
                task.coachClientDownloadFoodPlans.coachClient = activeClient
                task.coachClientDownloadFoodPlans.download()
            }
        } catch (exception: Throwable) {
            Logger.recordException(exception)
        }

        // Runs on every path, including skips and errors; a null subscriber throws here.
        OnSuccessLogTime<Int>(subscriber!!, "coach client food plan sync finished").finish()
    }
}
