/*
 * Pushes every dirty plan instance the repository returns to the API as a PUT request and then
 * records what the server answered. Subscribing to the Single starts a GlobalScope coroutine that
 * runs sendUnsyncedPlanInstance for each instance through forEachParallel. When the server returns
 * a usable id, updateRemoteIds writes it to the plan instance row and its activities. The
 * subscriber gets the success callback once the loop returns, or the sync-error callback if an
 * exception reaches the coroutine's catch block.
 */
package velrato.android.activity_core.domain.sync.planinstance

import android.content.ContentValues
import velrato.android.activity_core.domain.api.planinstance.request.PlanInstanceApiRequestPut
import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.SetRemotePlanInstanceId
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.activity_core.domain.db.planinstance.operation.DeletePlanInstancesByLocalId
import velrato.android.activity_core.domain.db.planinstance.operation.UpdatePlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.await
import velrato.android.common.extensions.forEachParallel
import velrato.android.logging.Logger
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber

class SendUnsyncedPlanInstances @Inject constructor() : Single.OnSubscribe<Number> {

    @Inject
    lateinit var planInstanceRepository: PlanInstanceRepository
    @Inject
    lateinit var planInstanceRequester: PlanInstanceRequester
    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper
    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Number>) {
        val onSuccessLogTime = OnSuccessLogTime<Any>(singleSubscriber, "user unsynced plan instances synced")
        val onErrorLogTime = OnSyncError(singleSubscriber)
        // The work runs on GlobalScope, so this code does not tie it to the subscriber or cancel
        // it when the subscriber unsubscribes.
        GlobalScope.launch {
            try {
                planInstanceRepository.findDirtyWithRemoteElraLor().forEachParallel {
                    sendUnsyncedPlanInstance(it)
                }
                onSuccessLogTime.call()
            } catch (e: Throwable) {
                // Any exception thrown while sending an instance also lands here, so the
                // subscriber sees an error even if some instances were already sent.
                Logger.recordException(e)
                onErrorLogTime.call(e)
            }
        }
    }

    private suspend fun sendUnsyncedPlanInstance(planInstance: PlanInstance) {

        val jsonBody = PlanInstanceMapper.buildJsonRequestBody(planInstance)
        val apiRequest = PlanInstanceApiRequestPut(jsonBody, 0L)
        val response: ApiResponse = planInstanceRequester.executeApiRequest(apiRequest).await()
        if (response.isSuccess()) {
            var planInstanceRemoteId: Long? = null
            try {
                val responseJson = response.responseBody
                Logger.debug(response.requestMethod, "Request method")
                Logger.debug(responseJson, "Response JSON")
                // A missing "result" object, a missing key or a non-numeric id throws
                // JSONException, which is logged and leaves the id null.
                planInstanceRemoteId = JSONObject(responseJson).getJSONObject("result").getLong("plan_instance_id")
            } catch (e: JSONException) {
                Logger.recordException(e)
            }
            if (planInstanceRemoteId == null) {
                // A successful response with no parseable id removes the local row instead of
                // keeping it unsynced.
                DeletePlanInstancesByLocalId(listOf(planInstance)).executeSuspend()
            } else {
                // A failure here is captured rather than rethrown, so it never fails the whole
                // sync and markClean below still runs.
                var throwable: Throwable? = null
                try {
                    updateRemoteIds(planInstance, planInstanceRemoteId)
                } catch (e: Throwable) {
                    throwable = e
                }

                throwable?.let { throwable ->
                    val remoteId = planInstance.remoteId.toString()
                    // The stack trace is written into a string so it can go into the message of
                    // the recorded exception.
                    val stackTraceWriter = StringWriter()
                    val printWriter = PrintWriter(stackTraceWriter)
                    throwable.printStackTrace(printWriter)
                    printWriter.flush()
                    val remoteExceptionResult = stackTraceWriter.toString()
                    val exception = Exception("Something went wrong when updating plan instance remote id's " + "planInstance remote id: " + remoteId + " error: " + remoteExceptionResult)

                    Logger.recordException(exception)
                }
            }
            // This runs on every successful response, including after the local row was deleted
            // above.
            PlanInstanceDataMapper.markClean(planInstance)
        }
        // Client errors (400 to 499) also mark the instance clean, so it is not sent again. Other
        // failures, such as 5xx, leave it dirty for the next run.
        if (response.statusCode in 400..499) {
            PlanInstanceDataMapper.markClean(planInstance)
        }
    }

    /**
     * Example: an id of 0 or -5 throws before any database write. An id of 42 sets plan_inst_id to
     * 42 on the row whose _id equals the local id, and then updates the activities.
     */
    private suspend fun updateRemoteIds(planInstance: PlanInstance, remotePlanInstanceId: Long) {
        if (remotePlanInstanceId <= 0) {
            throw Throwable("Invalid plan instance remote id : " + remotePlanInstanceId)
        }
        // plan instances - update remote plan instance id's that were returned from api
        val valuesPlanInstance = ContentValues()
        valuesPlanInstance.put("plan_inst_id", remotePlanInstanceId)

        // the plan instance local id should never be null, just making sure
        val localId = planInstance.localId!!
        // The update selects the plan instance row by its local primary key, not by its remote id.
        val selection = DataMapper.buildIdSelection("_id", localId)
        val selectionArgs = DataMapper.toSelectionArgs(localId)
        UpdatePlanInstance(valuesPlanInstance, selection, selectionArgs).executeSuspend()

        // all activities part of this plan instance that have an id in the local db
        SetRemotePlanInstanceId(planInstance, remotePlanInstanceId).executeSuspend()
    }
}
