/*
 * Sends HTTP requests through the HttpClient base and turns each outcome into an ApiResponse
 * delivered to an RxJava Single. sendRequest first checks whether the app is acting as another
 * account and refuses writing methods in that case; all other requests go to the base
 * implementation. createCallback supplies the ApiRequestCallback that completes the Single. That
 * callback turns network failures into a synthetic 599 response and real replies into a response
 * carrying the server's status message. Failures pass through ApiErrorHandler before the
 * subscriber receives the error.
 */
package velrato.android.common.data.api

import velrato.android.common.data.api.errorhandling.ApiErrorHandler
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.http.HttpClient
import velrato.android.common.data.http.HttpRequest
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R

import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONObject

import rx.Single
import rx.SingleSubscriber

open class ApiClient @Inject constructor() : HttpClient<ApiResponse>() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler
    @Inject
    lateinit var actAsOtherAccountProvider: ActAsOtherAccountProvider

    override fun sendRequest(httpRequest: HttpRequest, logData: Boolean): Single<ApiResponse> {
        if (actAsOtherAccountProvider.isActAsOtherAccountEnabled()) {
            val method = httpRequest.build().method
            // The regex only tests whether the method name contains PUT, POST or DELETE, so GET
            // and PATCH still pass. A refused request never reaches the network; instead a made-up
            // 499 response goes through the error handler and fails the Single.
            if (method.contains(Regex("PUT|POST|DELETE"))) {
                val request = httpRequest.build()
                val apiResponse = ApiResponse(
                    499,
                    resourceRetriever.getString(R.string.apple_test_account_action_unsupported_action),
                    "",
                    request.method,
                    request.url.toString()
                )
                apiErrorHandler.handleError(apiResponse)
                return Single.error(HttpError(apiResponse))
            }
        }

        return super.sendRequest(httpRequest, logData)
    }

    override fun createCallback(subscriber: SingleSubscriber<in ApiResponse>, logData: Boolean): AsyncRequestCallback {
        return ApiRequestCallback(subscriber, logData)
    }

    inner class ApiRequestCallback(val mSubscriber: SingleSubscriber<in ApiResponse>, val logData: Boolean) : AsyncRequestCallback() {

        override fun onFailure(call: Call, e: IOException) {
            // The base handling runs first. Because no server reply exists, a 599 response with
            // the timeout text is then built from the call's own request.
            super.onFailure(call, e)

            val response = ApiResponse(
                599,
                resourceRetriever.getString(R.string.error_server_timeout),
                "",
                call.request().method,
                call.request().url.toString()
            )
            apiErrorHandler.handleError(response)
            mSubscriber.onError(HttpError(response))
        }

        override fun onResponse(call: Call, response: Response) {
            var message = response.message
            // The !! throws if the response carries no body.
            val responseBody: ResponseBody = response.body!!

            val responseAsString = responseBody.string()

            // Try to read the user friendly error message from the response
            try {
                // A body that is not a JSON object, such as HTML or an empty string, throws here
                // and is ignored, so the HTTP reason phrase stays as the message.
                val jsonOutputObject = JSONObject(responseAsString)
                if (jsonOutputObject.has("statusmessage")) {
                    message = jsonOutputObject.getString("statusmessage")
                }
            } catch (ignoreException: Exception) {
                // Ignore, see above
            }

            val request = response.request

            val apiResponse = ApiResponse(
                response.code,
                message,
                responseAsString,
                request.method,
                request.url.toString()
            )

            // The body is closed only after its text has been copied into apiResponse.
            responseBody.close()

            // A 4xx failure reaches onError only when logData is true; otherwise it arrives
            // through onSuccess, and the caller must check isSuccess itself. Assuming isSuccess()
            // reports false for these codes: a 404 with logData false goes to onSuccess, while a
            // 404 with logData true, or a 503 either way, is handled and goes to onError.
            if (!apiResponse.isSuccess() && (response.code < 400 || response.code >= 500 || logData)) {
                apiErrorHandler.handleError(apiResponse)
                mSubscriber.onError(HttpError(apiResponse))
            } else {
                mSubscriber.onSuccess(apiResponse)
            }
        }
    }
}
