package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.android.gms.maps.MapView
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

/**
 * The body of the start card: the tracked map, padded at the bottom by the card's pointer, under
 * the location accuracy button, covered by the disabled overlay while location is off or not
 * permitted.
 */
@Composable
fun ColumnScope.OpenWorkoutInitialScreenContent(
    mapView: MapView,
    activity: GpsTrackerActivity,
    pointerSize: Dp,
    hasAccessToLocation: Boolean,
    isLocationPermissionGranted: Boolean,
    onCameraAnimated: () -> Unit,
    onMapLoaded: () -> Unit,
    viewModel: GpsTrackingViewModel,
) {
    OpenWorkoutInitialScreenOpenWorkoutInitialScreenColumnContentClosure(
        mapView,
        activity,
        pointerSize.value,
        hasAccessToLocation,
        isLocationPermissionGranted,
        onCameraAnimated,
        onMapLoaded,
        viewModel,
    ).invoke(this)
}
