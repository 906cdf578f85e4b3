package velrato.android.virtuagym.presentation.screen.scanner.result

import android.content.Intent
import velrato.android.common.extensions.applySchedulers
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject
import rx.Single
import rx.internal.util.ScalarSynchronousSingle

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
     * The cast is needed because handlers return Any; only the AS_SINGLE and LFCONNECT routers
     * actually return a Single here.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleScanResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ): Single<out Unit?> {
        // Results for other request codes, or with no data, end with a Single of null.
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
            // Unknown result codes map to a no-op handler that emits Unit.
            val contentHandler: (String) -> Any = contentHandlers[resultCode] ?: { Single.just(Unit) }
            // Content is read with !!, so a scan result without "extra_qr_content" throws here.
            val content = data.getStringExtra("extra_qr_content")
            // For a mapped code the router result is cast to Single; code 3 returns the LFCONNECT
            // Single directly rather than a wrapped handler.
            return (contentHandler(content!!) as Single<out Unit?>).applySchedulers()
        }
        return ScalarSynchronousSingle.create(null)
    }

    companion object {
        const val REQUEST_ACTIVITY_LOG: Int = 32
        const val REQUEST_SCAN: Int = 5
    }
}
