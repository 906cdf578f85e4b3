/*
 * Converts a decoded scale measurement into body metrics and moves the user from the measure
 * screen to the result screen. The presenter extension launches the work, which calls the
 * navigator extension to start the result activity with a push-in transition. It then finishes the
 * measure screen.
 */
package velrato.android.features.devices.presentation.screen.measure.zallafen.presenter

import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.devices.domain.model.onyx.response.ZallaFenOnyxMeasurement
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.devices.presentation.screen.measurement.view.BodyScanMeasurementActivity
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import kotlinx.coroutines.launch

internal fun ZallaFenOnyxMeasurePresenter.onDecodedMeasurementRetrieved(
    measurement: ZallaFenOnyxMeasurement,
) {
    // launch returns at once, so the closures that call this function do not wait for the
    // navigation.
    coroutineScope.launch {
        navigator.openBodyScanMeasurementActivity(
            toBodyMetrics(measurement),
            zallaFenOnyx.model.externalOrigin,
            ActivityTransition.PUSH_IN_FROM_RIGHT,
        )
        // This runs only after the result screen has been started, so the measure screen is gone
        // from the back stack when the user leaves the result.
        view.finish()
        // Close the measure screen without its own exit animation, keeping the result screen's enter animation
        view.overridePendingTransition(ActivityTransition.PUSH_IN_FROM_RIGHT.enterAnim, 0)
    }
}

/** The result screen of a scale measurement: the measured body metrics, from the given device. */
internal fun NavigatorExternalDevices.openBodyScanMeasurementActivity(
    bodyMetrics: List<BodyMetric>,
    origin: ExternalOrigin?,
    transition: ActivityTransition,
) {
    // The activity gets a mutable copy of the metrics and the origin, which may be null.
    activity.startActivity(BodyScanMeasurementActivity.createIntent(activity, bodyMetrics.toMutableList(), origin))
    activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
}
