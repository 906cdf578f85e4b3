/*
 * Holds a finished HTTP call's status, body, method and error text, with views for logging and for
 * users. Checks sort the status code into success, auth failure and not-found. reportError records
 * every response as an HttpError.
 */
package velrato.android.common.data.http

import android.text.TextUtils
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.logging.Logger

open class HttpResponse(
    val statusCode: Int,
    private val responseStatusMessage: String,
    val responseBody: String,
    val requestMethod: String,
    val errorText: String
) {

    val statusMessage: String
        get() = responseStatusMessage

    /** The response body text (same as [responseBody]). */
    val body: String
        get() = responseBody

    /** The HTTP method of the request (same as [requestMethod]). */
    val method: String
        get() = requestMethod

    /**
     * A status of zero or below is logged as -4.
     */
    val statusCodeLogging: Int
        get() = if (statusCode > 0) statusCode else -4

    /**
     * An empty status message gives a generic text for users.
     */
    val statusMessageUser: String
        get() = if (TextUtils.isEmpty(responseStatusMessage)) {
            "Something went wrong, please try again later."
        } else {
            responseStatusMessage
        }

    fun isSuccess(): Boolean {
        return statusCode in 200..299
    }

    /**
     * The codes 401, 403, 450, 427 and 428 count as auth failures. The code 420 counts as not
     * found instead.
     */
    fun isAuthFailure(): Boolean {
        return statusCode == 401
                || statusCode == 403
                || statusCode == 450
                || statusCode == 427
                || statusCode == 428
    }

    fun reportError() {
        when (statusCode) {
            401, 420, 450, 503, 599, 403, 404, 427, 428 -> Logger.recordException(
                HttpError(this))
            else -> Logger.recordException(HttpError(this))
        }
    }

    fun isNotFound(): Boolean {
        return statusCode == 404 || statusCode == 420
    }

    companion object

}
