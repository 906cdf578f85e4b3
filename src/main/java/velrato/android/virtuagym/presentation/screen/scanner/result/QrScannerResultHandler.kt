/*
 * Routes QR scanner output to the handler for its kind of content and returns or subscribes to the
 * resulting Rx Single. handleScanResult serves the scanner screen's result: the result code picks
 * a router from a fixed table, and the "extra_qr_content" string is fed to it. handleResult serves
 * raw scanned text by sorting it by scheme, host and keywords, then subscribes right away and logs
 * errors. Both paths build the same QrContentRouter and QrContentNumberHandler chains, which reach
 * back into this class for the navigator, the deep link handler and the two delegates. Unknown
 * input becomes an empty Single.just(Unit).
 */
package velrato.android.virtuagym.presentation.screen.scanner.result

import android.content.Intent
import android.net.Uri
import velrato.android.common.extensions.applySchedulers
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single
import rx.Subscription
import rx.internal.util.ScalarSynchronousSingle

/**
 * Injected fields are read by the routers and number handlers it creates, so they must be set
 * before either entry point runs.
 */
class QrScannerResultHandler @Inject constructor() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var qrScannerJsonContentDelegate: QrScannerJsonContentDelegate

    @Inject
    lateinit var qrScannerLfConnectDelegate: QrScannerLfConnectDelegate

    /**
     * Returns an unsubscribed Single; nothing happens until the caller subscribes.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleScanResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ): Single<out Unit?> {
        // Any other request code, or null data, yields a Single of null without looking at
        // resultCode.
        if (data != null && requestCode == REQUEST_SCAN) {
            // Scanner result codes mapped to the handler of their scanned content
            val contentHandlers =
                mapOf(
                    1 to
                        QrContentRouter(
                            QrContentNumberHandler(data, this, QrContentNumberHandler.TYPE_SUMM),
                            QrContentRouter.TYPE_AS_SINGLE,
                        ),
                    2 to
                        QrContentRouter(
                            QrContentNumberHandler(data, this, QrContentNumberHandler.TYPE_WORKOUT),
                            QrContentRouter.TYPE_AS_SINGLE,
                        ),
                    3 to QrContentRouter(this, QrContentRouter.TYPE_LFCONNECT),
                    4 to
                        QrContentRouter(
                            QrContentRouter(this, QrContentRouter.TYPE_UNIVERSAL_LINK),
                            QrContentRouter.TYPE_AS_SINGLE,
                        ),
                    7 to
                        QrContentRouter(
                            QrContentRouter(this, QrContentRouter.TYPE_JSON),
                            QrContentRouter.TYPE_AS_SINGLE,
                        ),
                    5 to
                        QrContentRouter(
                            QrContentRouter(this, QrContentRouter.TYPE_DEEPLINK),
                            QrContentRouter.TYPE_AS_SINGLE,
                        ),
                )
            // An unmapped result code, such as 6 or 0, yields Single.just(Unit) and the content is
            // not used. For example, code 1 with content "42" gives a Single that opens the
            // activity detail for id 42.
            val contentHandler: (String) -> Any = contentHandlers[resultCode] ?: { Single.just(Unit) }
            // Read only after the request code check, so other requests never touch this extra.
            val content = data.getStringExtra("extra_qr_content")
            // A missing "extra_qr_content" makes content!! throw here. The cast holds because
            // every table entry and the fallback return a Single.
            return (contentHandler(content!!) as Single<out Unit?>).applySchedulers()
        }
        // A Single of null, not Unit, for results that are not a scan.
        return ScalarSynchronousSingle.create(null)
    }

    /**
     * Routes scanned text that comes without the scanner screen's result code: the text is sorted
     * the way QRCodeParser sorts it (virtuagym deep links by host, LF Connect links, other http
     * links; no mapping lookup) and handled as handleScanResult handles that kind. Text of no known
     * kind is ignored. Subscribes right away; the subscription is returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleResult(scanResult: String): Subscription {
        // Parsed once; scheme, host and path drive the branches below.
        val uri = Uri.parse(scanResult)
        val isLfConnect = (scanResult.contains("halo.fitness") || scanResult.contains("lfconnect.com")) &&
            (scanResult.contains("&l=") || scanResult.contains("?l=") || scanResult.contains("&r=") || scanResult.contains("?r="))
        // The id of an activity or plan deep link is its path without the leading slash.
        val deepLinkId = uri.path?.removePrefix("/") ?: ""
        // Branch order matters: virtuagym links are tested before LF Connect and LF Connect before
        // plain http, so an https LF Connect link is never treated as a universal link.
        val routed: Pair<(String) -> Any, String> = when {
            "virtuagym" == uri.scheme && uri.host == "activity" -> Pair(
                QrContentRouter(QrContentNumberHandler(Intent(), this, QrContentNumberHandler.TYPE_SUMM), QrContentRouter.TYPE_AS_SINGLE),
                deepLinkId,
            )
            "virtuagym" == uri.scheme && uri.host == "plan" -> Pair(
                QrContentRouter(QrContentNumberHandler(Intent(), this, QrContentNumberHandler.TYPE_WORKOUT), QrContentRouter.TYPE_AS_SINGLE),
                deepLinkId,
            )
            "virtuagym" == uri.scheme && scanResult.contains("qrcontent/json") -> Pair(
                QrContentRouter(QrContentRouter(this, QrContentRouter.TYPE_JSON), QrContentRouter.TYPE_AS_SINGLE),
                uri.lastPathSegment ?: "",
            )
            "virtuagym" == uri.scheme -> Pair(
                QrContentRouter(QrContentRouter(this, QrContentRouter.TYPE_DEEPLINK), QrContentRouter.TYPE_AS_SINGLE),
                scanResult,
            )
            // Returns a Single directly, so it is not wrapped in TYPE_AS_SINGLE.
            isLfConnect -> Pair(QrContentRouter(this, QrContentRouter.TYPE_LFCONNECT), scanResult)
            // Also matches "https"; anything else that is not virtuagym is ignored by the fallback
            // below.
            scanResult.startsWith("http") -> Pair(
                QrContentRouter(QrContentRouter(this, QrContentRouter.TYPE_UNIVERSAL_LINK), QrContentRouter.TYPE_AS_SINGLE),
                scanResult,
            )
            else -> Pair({ _: String -> Single.just(Unit) }, scanResult)
        }
        val (contentHandler, content) = routed
        // The subscription starts the chosen action; its errors are only logged and its value is
        // ignored.
        return (contentHandler(content) as Single<out Unit?>).applySchedulers()
            .subscribe({}, { error -> Logger.recordException(error) })
    }

    companion object {
        /**
         * Request code passed when the activity detail screen is opened from a scan.
         */
        const val REQUEST_ACTIVITY_LOG: Int = 32
        /**
         * Only results carrying this request code are treated as scans by handleScanResult.
         */
        const val REQUEST_SCAN: Int = 5
    }
}
