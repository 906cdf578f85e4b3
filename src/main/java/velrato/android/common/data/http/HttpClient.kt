/*
 * Sends an HttpRequest through the injected OkHttpClient and exposes the outcome as an RxJava
 * Single. On subscription, the inner OnSubscribe builds the request and enqueues it through the
 * Firebase Performance wrapper. The callback from the subclass's createCallback must then pass the
 * result or an error to the subscriber, because the base callback's onFailure only logs.
 */
package velrato.android.common.data.http

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers

abstract class HttpClient<ReturnType> {

    protected val client: OkHttpClient =
        CommonInjector.getApplicationComponent().okHttpClient

    protected abstract fun createCallback(
        subscriber: SingleSubscriber<in ReturnType>,
        convertToString: Boolean
    ): AsyncRequestCallback

    /**
     * Nothing is sent until the Single is subscribed, and each subscription builds and enqueues a
     * new call.
     */
    open fun sendRequest(request: HttpRequest, convertToString: Boolean): Single<ReturnType> {
        return Single.create<ReturnType>(AsyncRequestFunction(request, convertToString))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    abstract inner class AsyncRequestCallback : Callback {
        /**
         * Logs the URL and records the exception without signalling any subscriber, so an override
         * must signal it.
         */
        override fun onFailure(call: Call, e: IOException) {
            Logger.logWithTag(call.request().url.toString(), "Request URL")
            Logger.recordException(e)
        }
    }

    private inner class AsyncRequestFunction(
        private val request: HttpRequest,
        private val convertToString: Boolean
    ) : Single.OnSubscribe<ReturnType> {

        override fun call(singleSubscriber: SingleSubscriber<in ReturnType>) {
            request.build().let {
                val call = client.newCall(it)
                FirebasePerfOkHttpClient.enqueue(call, createCallback(singleSubscriber, convertToString))
            }
        }

    }

}
