package velrato.android.common.data.http

import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Response
import rx.Single
import rx.SingleSubscriber

class HttpRequester @Inject constructor() {

    private val client: Client = Client()

    fun fetch(url: String): Single<String> {
        try {
            val uri = URI(url)
            return client.sendRequest(object : HttpRequest() {
                override fun getHost(): String {
                    // Scheme, host (with port), path and query are used; a fragment is dropped.
                    return "${uri.scheme}://${uri.authority}"
                }

                override val path: String get() {
                    return if (uri.rawQuery != null) "${uri.path}?${uri.rawQuery}" else uri.path
                }

                override fun setMethod() {
                    get()
                }

                override fun setHeaders() {
                }
            }, true)
        } catch (e: URISyntaxException) {
            // an invalid URL results in an empty response
        }
        return Single.just("")
    }

    private inner class Client : HttpClient<String>() {
        override fun createCallback(
            subscriber: SingleSubscriber<in String>,
            convertToString: Boolean
        ): AsyncRequestCallback {
            return Callback(subscriber)
        }

        private inner class Callback(private val subscriber: SingleSubscriber<in String>) :
            AsyncRequestCallback() {

            override fun onResponse(call: Call, response: Response) {
                // A response with no body throws at the non-null assertion, and a non-2xx status
                // is still passed on as success.
                subscriber.onSuccess(response.body!!.string())
            }

            // A host that can't be reached answers an empty response, as an invalid URL does
            // (fetch), so what waits on the lookup goes on without it.
            override fun onFailure(call: Call, e: IOException) {
                super.onFailure(call, e)
                subscriber.onSuccess("")
            }

        }

    }

}
