/*
 * Logs a failed ApiResponse's request method, error text, status code and body, then reports the
 * error. On an authentication failure it also sets the "acount_error" preference flag.
 */
package velrato.android.common.data.api.errorhandling

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.logging.Logger
import javax.inject.Inject

class ApiErrorHandler @Inject constructor() {
    fun handleError(response: ApiResponse) {
        Logger.logWithTag(response.requestMethod, "Request Method")
        Logger.logWithTag(response.errorText, "Request URL")
        Logger.logWithTag(response.statusCode.toString() + "", "Response StatusCode")
        Logger.logWithTag(response.responseBody, "Response Body")
        // reportError runs after all the logging, so the details are recorded with it.
        response.reportError()

        // The flag is only ever set to true here, never cleared.
        if (response.isAuthFailure()) {
            VelratoAppBase.prefs.putBoolean("acount_error", true)
        }
    }

}
