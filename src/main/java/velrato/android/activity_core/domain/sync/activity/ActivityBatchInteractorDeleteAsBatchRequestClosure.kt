package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.extensions.forEachParallel
import velrato.android.logging.Logger
import kotlin.coroutines.cancellation.CancellationException

/**
 * A class that deletes activities in batch against the API. This handles request/response
 * handling and parsing.
 */
internal class ActivityBatchInteractorDeleteAsBatchRequestClosure(
    private val interactor: ActivityBatchInteractor,
    private val onFailure: suspend Activity.() -> Unit,
    private val onSuccess:  suspend Activity.() -> Unit,
) : suspend (List<Activity>) -> Unit {

    /**
     * Perform a batch delete request.
     *
     * @param activities The collection of activities to delete.
     */
    override suspend operator fun invoke(activities: List<Activity>) {
        // Every throwable other than cancellation is caught and recorded, so a network or parsing failure never reaches
        // the caller and neither callback runs.
        try {
            val response = interactor.activityRequester.deleteAsBatch(activities)

            val responseBody = response.body()
            // A failed status or missing body is only recorded; no activity gets onSuccess or
            // onFailure, so all stay as they were.
            if (!response.isSuccessful || responseBody == null) {
                Logger.recordException(Exception("No response from delete batch request"))
            } else {
                val responseData = responseBody.result

                // Callbacks for different activities may run concurrently and in any order, so
                // they must not rely on shared unsynchronized state.
                activities.forEachParallel { activity ->
                    if (responseData.successes.find { it == activity.clientId } != null) {
                        this@ActivityBatchInteractorDeleteAsBatchRequestClosure.onSuccess(activity)
                    }

                    val noPermissionToDelete = responseData.errors?.no_permission_to_delete?.contains(activity.clientId) == true
                    val nothingToRemove = responseData.errors?.nothing_to_remove?.contains(activity.clientId) == true

                    // An activity listed as a success and also as an error gets both callbacks,
                    // onSuccess first.
                    if (noPermissionToDelete || nothingToRemove) {
                        Logger.log("A delete error was returned from the API, activity ${activity.remoteId} could not be deleted.")

                        this@ActivityBatchInteractorDeleteAsBatchRequestClosure.onFailure(activity)
                    }
                }
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            Logger.recordException(throwable)
        }
    }
}
