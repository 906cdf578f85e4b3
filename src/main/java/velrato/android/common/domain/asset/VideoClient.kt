/*
 * Sends HTTP requests through a callback that turns OkHttp results into VideoResponse values for
 * an RxJava SingleSubscriber. On success the still-open body is passed on to the subscriber. Error
 * statuses close the body and emit HttpError. Network IOExceptions become a synthetic 599 response
 * that carries a localized timeout message.
 */
package velrato.android.common.domain.asset

import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.http.HttpClient
import velrato.android.common.data.http.HttpResponse
import velrato.android.common.domain.asset.response.VideoResponse
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R

import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Response

import rx.SingleSubscriber

@Suppress("unused", "UNUSED_PARAMETER")
class VideoClient @Inject constructor() : HttpClient<VideoResponse>() {

    /**
     * Must be injected before any failure callback runs, or reading the error text throws.
     */
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * reportErrors is ignored; the callback is built from the subscriber alone.
     */
    override fun createCallback(
        subscriber: SingleSubscriber<in VideoResponse>,
        reportErrors: Boolean
    ) = VideoRequestCallback(subscriber)

    inner class VideoRequestCallback(val subscriber: SingleSubscriber<in VideoResponse>) : AsyncRequestCallback() {

        override fun onFailure(call: Call, e: IOException) {
            super.onFailure(call, e)
            val serverErrorText = resourceRetriever.getString(R.string.error_server_timeout)
            // No real response exists here, so status 599 with an empty body is used, together
            // with the failed request's method and URL.
            val response = HttpResponse(599, serverErrorText, "", call.request().method, call.request().url.toString())
            subscriber.onError(HttpError(response))
        }

        @Suppress("unused")
        override fun onResponse(call: Call, response: Response) {
            val body = response.body!!
            val requestMethod = response.request.method
            val requestUrl = response.request.url.toString()
            val videoResponse = VideoResponse(response.code, response.message, body, requestMethod, requestUrl)

            when (response.isSuccessful) {
                true -> {
                    // The body is not closed here; whoever receives the response must read and
                    // close it.
                    subscriber.onSuccess(videoResponse)
                }
                false -> {
                    // The body is closed before the error is reported, since no subscriber will
                    // consume it.
                    body.close()
                    videoResponse.reportError()
                    subscriber.onError(HttpError(videoResponse))
                }
            }
        }
    }
}
