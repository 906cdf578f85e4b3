/*
 * Sends a list of activities to the API in one put request, then matches each activity by client
 * id against the response. An activity whose match carries an act_inst_id goes to onSuccess with
 * that id, and one listed in the errors goes to onFailure. Request and parsing failures are
 * logged, not thrown.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.extensions.forEachParallel
import velrato.android.logging.Logger
import kotlin.coroutines.cancellation.CancellationException

/**
 * A class that puts activities in batch against the API. This handles request/response
 * handling and parsing.
 */
internal class ActivityBatchInteractorPutAsBatchRequestClosure(
    private val interactor: ActivityBatchInteractor,
    private val onFailure: suspend Activity.() -> Unit,
    private val onSuccess:  suspend Activity.(actInstId: Long) -> Unit,
) : suspend (List<Activity>) -> Unit {

    /**
     * Perform a batch put request.
     *
     * @param activities The collection of activities to put.
     */
    override suspend operator fun invoke(activities: List<Activity>) {
        try {
            val response = interactor.activityRequester.putAsBatch(activities)

            val responseBody = response.body()
            // A failed status or a missing body is recorded, and no callback runs for any
            // activity.
            if (!response.isSuccessful || responseBody == null) {
                Logger.recordException(Exception("Empty activity instance id returned"))
            } else {
                val responseData = responseBody.result

                activities.forEachParallel { activity ->
                    val newActivityId = responseData.activities.find { it.client_id == activity.clientId }?.act_inst_id
                    // Both checks run on their own, so an activity listed in both activities and
                    // errors gets onSuccess first and then onFailure.
                    if (newActivityId != null) {
                        this@ActivityBatchInteractorPutAsBatchRequestClosure.onSuccess(activity, newActivityId)
                    }

                    if (responseData.errors.any { it.client_id == activity.clientId }) {
                        this@ActivityBatchInteractorPutAsBatchRequestClosure.onFailure(activity)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still propagates, while every
            // other throwable is only recorded.
            if (throwable is CancellationException) throw throwable
            Logger.recordException(throwable)
        }
    }
}
