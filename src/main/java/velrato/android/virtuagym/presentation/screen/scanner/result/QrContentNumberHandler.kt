/*
 * Opens the detail screen for a numeric id scanned from a QR code. The content string must parse
 * as a Long, or nothing happens. The timestamp is taken from the "extra_timestamp" extra of the
 * given Intent, or is the current time when that extra is missing. The type picks the screen: a
 * workout detail, or the activity detail screen started for REQUEST_ACTIVITY_LOG in compact mode.
 * The navigator is reached through the QrScannerResultHandler passed in.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result

import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity

/**
 * Used as the handler wrapped by QrContentRouter with TYPE_AS_SINGLE, so invoke runs only when the
 * resulting Single is subscribed.
 */
class QrContentNumberHandler(
    private val intent: Intent,
    private val handler: QrScannerResultHandler,
    private val type: Int,
) : (String) -> Unit {
    override fun invoke(contentString: String) {
        // Content such as "12a" or "" gives null from toLongOrNull, and the whole chain is skipped
        // without feedback, e.g. "42" proceeds with id 42.
        contentString
            .toLongOrNull()
            ?.let { contentLong ->
                intent
                    .getSerializableExtra("extra_timestamp")
                    .let {
                        // A missing extra gives null, so the scan is dated now; an extra of
                        // another Serializable type would fail this cast.
                        it as Timestamp? ?: Timestamp.Factory.now()
                    }.let {
                        // Only TYPE_WORKOUT is tested; TYPE_SUMM and any other value take the
                        // activity detail branch.
                        when (type) {
                            TYPE_WORKOUT ->
                                handler.navigator.openWorkoutDetail(contentLong, it, null)
                            else ->
                                handler.navigator.startActivityForResultWithTransition(
                                    ActivityDetailActivity.createIntent(
                                        handler.navigator.activity,
                                        0,
                                        contentLong,
                                        ActivityFlowConfig
                                            .Builder()
                                            .apply {
                                                // The timestamp and the compact flag are carried to
                                                // ActivityDetailActivity through the flow config,
                                                // not as separate extras.
                                                timestamp = it
                                                isCompact = true
                                            }.build(),
                                    ),
                                    QrScannerResultHandler.REQUEST_ACTIVITY_LOG,
                                    null,
                                )
                        }
                    }
            }
    }

    companion object {
        /**
         * Values compared in invoke; 0 opens a workout detail.
         */
        const val TYPE_WORKOUT: Int = 0
        /**
         * Falls to the else branch of invoke, like any non-zero value.
         */
        const val TYPE_SUMM: Int = 1
    }
}
