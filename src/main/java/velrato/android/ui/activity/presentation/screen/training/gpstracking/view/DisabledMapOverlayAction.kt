package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

/**
 * The button of the disabled map overlay: with location services off it opens the location
 * settings, after a permanent denial the app settings, and otherwise it asks for the location
 * permission again.
 */
internal class DisabledMapOverlayAction(
    val hasLocationAccess: Boolean,
    val model: GpsTrackingViewModel,
    val isPermanentlyDenied: Boolean,
    val isPreciseLocationPermanentlyDenied: Boolean,
    val isDenied: Boolean,
    val isOnlyApproximateGranted: Boolean,
    val activity: GpsTrackerActivity
) : () -> Unit {
    override fun invoke() {
        when {
            !hasLocationAccess -> model.setOpenLocationSettings(true)
            isPermanentlyDenied || isPreciseLocationPermanentlyDenied -> model.openAppSettings()
            isDenied || isOnlyApproximateGranted -> model.requestLocationPermission(activity)
            // Permission granted and location on: nothing is left to resolve.
            else -> Unit
        }
    }
}
