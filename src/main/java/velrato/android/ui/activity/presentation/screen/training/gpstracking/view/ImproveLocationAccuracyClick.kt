package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.content.Context
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

/**
 * Click of the "improve location accuracy" pill: location services off or precise location
 * already granted lead to the location settings, a permanent denial to the app settings, and any
 * other state asks for the location permission again.
 */
fun ImproveLocationAccuracyClick(context: Context, viewModel: GpsTrackingViewModel) {
    if (!GpsTrackingSessionService.sessionState.value.hasAccessToLocation) {
        viewModel.setOpenLocationSettings(true)
        return
    }
    when (viewModel.state.value.locationPermissionState) {
        GpsTrackingState.LocationPermissionState.GRANTED -> viewModel.setOpenLocationSettings(true)
        GpsTrackingState.LocationPermissionState.PERMANENTLY_DENIED,
        GpsTrackingState.LocationPermissionState.PRECISE_PERMANENTLY_DENIED -> viewModel.openAppSettings()
        else -> (context as? GpsTrackerActivity)?.let { viewModel.requestLocationPermission(it) }
    }
}
