package velrato.android.features.devices.presentation.screen.measure.zallafen.presenter

import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.devices.domain.model.onyx.response.ZallaFenOnyxMeasurement
import kotlinx.coroutines.launch

/**
 * Opens the body scan result screen for a decoded measurement, then closes the measure screen.
 * Both Onyx variants end up here.
 */
internal fun ZallaFenOnyxMeasurePresenter.onDecodedMeasurementRetrieved(
    measurement: ZallaFenOnyxMeasurement,
) {
    coroutineScope.launch {
        navigator.openBodyScanMeasurementActivity(
            toBodyMetrics(measurement),
            zallaFenOnyx.model.externalOrigin,
            ActivityTransition.PUSH_IN_FROM_RIGHT,
        )
        // Close the measure screen without its own exit animation
        view.overridePendingTransition(0, 0)
        // Finishing after navigation keeps the result screen on top and removes the measure screen
        // from the back stack.
        view.finish()
    }
}
