/*
 * A function object that, when applied to a MapView, asks for the map asynchronously and passes
 * all its constructor settings on to a GpsMapReadyCallback, so that setup waits until the
 * GoogleMap exists.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import com.google.android.gms.maps.MapView

class GpsMapViewInitializer(
    private val activity: GpsTrackerActivity,
    private val mapPadding: Float,
    private val showBottomSheet: Boolean,
    private val isCompact: Boolean,
    private val onBottomSheetAction: () -> Unit,
    private val onMapReady: () -> Unit
) : Function1<MapView, Unit> {

    override fun invoke(mapView: MapView) {
        mapView.getMapAsync(GpsMapReadyCallback(activity, mapPadding, showBottomSheet, isCompact, onBottomSheetAction, onMapReady))
    }
}
