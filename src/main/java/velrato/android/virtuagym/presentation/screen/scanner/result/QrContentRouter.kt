/*
 * Dispatches scanned QR content by a type code to the delegates owned by a QrScannerResultHandler,
 * or wraps another handler in an Rx Single. The JSON, deep link and universal link types act at
 * once and return Unit. For that reason they are only used wrapped by a second router of
 * TYPE_AS_SINGLE, which defers them until subscription and returns a Single. TYPE_LFCONNECT shows
 * a processing dialog and returns a Single itself, so it is used unwrapped.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result

import android.net.Uri
import app.subscription.actions.SingleSubscriberAction
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.runBlocking
import rx.Single

/**
 * The handler is cast per type: to QrScannerResultHandler for the first four types, otherwise to a
 * (String) -> Any? function; a mismatch throws ClassCastException.
 */
class QrContentRouter(
    private val handler: Any,
    private val type: Int,
) : (String) -> Any {
    /**
     * The return is Unit or a Single depending on type, and callers cast it to Single.
     */
    override fun invoke(content: String): Any {
        return when (type) {
            TYPE_JSON -> {
                // runBlocking holds the calling thread until the suspend parse finishes, so the
                // wrapping Single completes only after the import and navigation.
                runBlocking { (handler as QrScannerResultHandler).qrScannerJsonContentDelegate.parse(content) }
                Unit
            }
            TYPE_DEEPLINK -> {
                (handler as QrScannerResultHandler).deeplinkHandler.handleDeepLink(Uri.parse(content))
                Unit
            }
            TYPE_LFCONNECT -> {
                val delegate = (handler as QrScannerResultHandler).qrScannerLfConnectDelegate
                // The dialog is stored on the delegate so showConnectError can cancel it when the
                // result dialog appears.
                delegate.dialog =
                    delegate.dialogFactory.getMessageDialogWithIcon(R.string.lfconnect_processing, R.string.info)
                delegate.dialog!!.show()

                // Returned unsubscribed; the request and the dialog work start when the caller
                // subscribes.
                Single.create(SingleSubscriberAction(2, content, delegate))
            }
            TYPE_UNIVERSAL_LINK -> {
                (handler as QrScannerResultHandler).deeplinkHandler.handleDeepLink(Uri.parse(content))
                Unit
            }
            else -> {
                // Runs the wrapped content handler once the returned Single is subscribed to
                @Suppress("UNCHECKED_CAST")
                val contentHandler = handler as (String) -> Any?
                Single.create<Unit?> { subscriber ->
                    contentHandler(content)
                    // Signals success only if contentHandler returns normally; an exception it
                    // throws is left to Single.create to handle.
                    subscriber.onSuccess(Unit)
                }
            }
        }
    }

    companion object {
        const val TYPE_JSON = 0
        const val TYPE_DEEPLINK = 1
        const val TYPE_LFCONNECT = 2
        const val TYPE_UNIVERSAL_LINK = 3
        /**
         * Not matched by any branch, so it selects the else wrapping path; any other unknown value
         * does the same.
         */
        const val TYPE_AS_SINGLE = 4
    }
}
