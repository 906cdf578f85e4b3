package velrato.android.common.data.api.errorhandling

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.logging.Logger
import javax.inject.Inject

class ApiErrorHandler @Inject constructor() {
    fun handleError(response: ApiResponse) {
        Logger.logWithTag(response.method, "Request Method")
        Logger.logWithTag(response.url, "Request URL")
        Logger.logWithTag(response.statusCode.toString() + "", "Response StatusCode")
        Logger.logWithTag(response.body, "Response Body")
        // checkStatus runs after all the logging, so the details are recorded even if it throws.
        response.checkStatus()

        if (response.isAuthFailure) {
            // Only auth failures raise the persistent account-error flag.
            ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "acount_error", true)
        }
    }

}
