/*
 * Handles a sync failure for one single subscriber. Every error is recorded, and then the handler
 * either fails the subscriber or lets the sync finish with a zero result. API exceptions, auth
 * failures and 5xx responses also store a user-facing message under the latest_api_error
 * preference before the error is forwarded. All other errors end in onSuccess(0L).
 */
package velrato.android.common.domain.sync

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.http.HttpResponse
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import rx.SingleSubscriber
import rx.functions.Action1
import java.util.Locale

class OnSyncError(val subscriber: SingleSubscriber<in Long>) : Action1<Throwable> {

    interface Listener

    companion object {
        @JvmStatic
        fun reportLatestApiError(errorMessage: String) {
            val personalStrings = CommonInjector.applicationComponent.resourceRetriever
            // The stored text is the localized error word, the raw message and the localized
            // try-again text, in that order.
            val message = String.format(Locale.ENGLISH, "%s: %s %s",
                    personalStrings.getString(R.string.error),
                    errorMessage,
                    personalStrings.getString(R.string.try_again_later)
            )
            VelratoAppBase.prefs.putString("latest_api_error", message)
        }
    }

    override fun call(throwable: Throwable) {
        Logger.recordException(throwable)

        when (throwable) {
            is V0ApiRepository.VirtuagymApiException -> {

                val errorMessage = throwable.message.toString()
                reportLatestApiError(errorMessage)
                // Rewraps the API exception as an HttpError, so subscribers see one error type; a
                // null status code throws here.
                val httpResponse = HttpResponse(throwable.statusCode!!, errorMessage, "", "", "")
                subscriber.onError(HttpError(httpResponse))
            }
            is HttpError -> {

                val httpResponse = throwable.httpResponse
                // Example: a 503 response reaches onError, while a 404 completes the subscriber
                // with 0.
                when {
                    httpResponse.isAuthFailure() -> {
                        reportLatestApiError(httpResponse.statusMessage)
                        subscriber.onError(throwable)
                    }
                    httpResponse.statusCode in 500..599 -> {
                        reportLatestApiError(httpResponse.statusMessage)
                        subscriber.onError(throwable)
                    }
                    else -> subscriber.onSuccess(0L)
                }
            }
            else -> {
                subscriber.onSuccess(0L)
            }
        }
    }

}
