/*
 * Imports the JSON payload of a scanned QR code and opens the screen that fits what was imported.
 * parse strips the path prefix, passes the rest to JsonQrContentInteractor and inspects the counts
 * in the result. The diary comes first, then a progress tracker, then a body scan measurement
 * screen. When nothing applies, a "unable to process" dialog is shown. Any exception during import
 * or navigation is logged and ends in the same dialog, so parse itself doesn't throw it on.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result

import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.devices.presentation.screen.measurement.view.BodyScanMeasurementActivity
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.scanner.JsonQrContentInteractor
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Fields are filled by member injection and must be set before parse is called.
 */
class QrScannerJsonContentDelegate @Inject constructor() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var jsonQrContentInteractor: JsonQrContentInteractor

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Called from QrContentRouter under runBlocking, so the caller waits for the whole import.
     */
    suspend fun parse(content: String) {
        try {
            // Removes every "/qrcontent/json/" occurrence, e.g. "/qrcontent/json/abc" becomes
            // "abc"; text without it is passed on unchanged.
            val content = content.replace("/qrcontent/json/", "")

            val importResult = jsonQrContentInteractor.handleJsonQrContent(content)

            // Diary entries win even when progress or body metrics were also imported.
            if (importResult.diaryCount > 0) {
                navigator.openDiary(Timestamp.Factory.now(), null)
            } else if (importResult.progressCount > 0) {
                // A progress import without a tracker id ends silently, with no screen and no
                // dialog.
                importResult.progressTrackerId?.let {
                    navigator.openProgressTrackerDetail(it, null)
                }
            } else {
                val bodyMetrics = importResult.bodyMetrics
                if (bodyMetrics != null) {
                    val intent =
                        BodyScanMeasurementActivity
                            .createIntent(navigator.activity, bodyMetrics.toMutableList(), null)
                            .apply {
                                // CLEAR_TOP with SINGLE_TOP reuses a measurement screen already on
                                // the back stack instead of stacking a second one.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            }

                    navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
                } else {
                    // Reached when the import produced no diary entries, no progress and no body
                    // metrics.
                    dialogFactory.getMessageDialogFromResource(R.string.unable_to_process_qr_code).show()
                }
            }
        } catch (ex: Exception) {
            // Import and navigation failures alike are logged and reported with the same dialog as
            // an empty import.
            Logger.recordException(ex)
            dialogFactory.getMessageDialogFromResource(R.string.unable_to_process_qr_code).show()
        }
    }
}
