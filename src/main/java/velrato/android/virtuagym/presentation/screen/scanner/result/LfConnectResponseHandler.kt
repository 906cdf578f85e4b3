/*
 * Turns the outcome of an LF Connect request into an error dialog and then completes the waiting
 * Single with null instead of an error. The flavour given at construction decides how call reads
 * its argument. With SUCCESS_FLAVOUR it is an ApiResponse, and only a failed one shows a dialog.
 * With any other value it is a Throwable. A "redirect_uri" read from the JSON body decides, in
 * QrScannerLfConnectDelegate.showConnectError, whether the dialog offers to connect.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result

import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import rx.SingleSubscriber
import rx.functions.Action1

/**
 * T is never checked against the flavour, so a mismatched pair fails with a ClassCastException
 * inside call.
 */
class LfConnectResponseHandler<T>(
    private val delegate: QrScannerLfConnectDelegate,
    private val subscriber: SingleSubscriber<in Unit?>,
    private val flavour: Int,
) : Action1<T> {

    /**
     * The subscriber gets onSuccess(null) on both paths once the dialog is shown, so callers see
     * completion and never an onError from here.
     */
    override fun call(response: T) {
        when (flavour) {
            SUCCESS_FLAVOUR -> {
                // A successful ApiResponse skips straight to onSuccess and shows nothing.
                if (!(response as ApiResponse).isSuccess()) {
                    try {
                        // A body that is not JSON, or that lacks the key, raises JSONException and
                        // falls through to a dialog without a redirect.
                        val redirectUrl = JSONObject(response.body).getString("redirect_uri")
                        delegate.showConnectError(response.statusMessage, redirectUrl)
                    } catch (e: JSONException) {
                        Logger.recordException(e)
                        delegate.showConnectError(response.statusMessage, null)
                    }
                }
                // Runs after both the try and the catch, so a failed response still completes the
                // Single.
                subscriber.onSuccess(null)
            }
            else -> {
                // Any flavour other than SUCCESS_FLAVOUR lands here, including ERROR_FLAVOUR.
                val httpError = response as Throwable
                try {
                    // A non-HttpError throwable (a timeout, no network) shows the network error
                    // without a redirect, and the Single still succeeds.
                    if (httpError is HttpError) {
                        // An HttpError whose body has no "redirect_uri" throws JSONException and
                        // is handled by the catch below.
                        val redirectUrl = JSONObject(httpError.httpResponse.body).getString("redirect_uri")
                        delegate.showConnectError(httpError.httpResponse.statusMessage, redirectUrl)
                    } else {
                        // Both arguments are null, so the delegate falls back to its network error
                        // text and shows no connect button.
                        delegate.showConnectError(null, null)
                    }
                } catch (e: JSONException) {
                    Logger.recordException(e)
                    // The throwable's own message replaces the HTTP status message when the body
                    // can't be read.
                    delegate.showConnectError(httpError.message, null)
                }
                subscriber.onSuccess(null)
            }
        }
    }

    companion object {
        const val SUCCESS_FLAVOUR = 0
        const val ERROR_FLAVOUR = 1
    }
}
