/*
 * Stores the ready GoogleMap on the activity, pads its bottom edge by the dip value converted to
 * pixels, adds the bottom sheet content, and only then runs onMapReady.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import velrato.android.common.extensions.dipToPxFloat

class GpsMapReadyCallback(
    private val activity: GpsTrackerActivity,
    private val mapPadding: Float,
    private val showBottomSheet: Boolean,
    private val isCompact: Boolean,
    private val onBottomSheetAction: () -> Unit,
    private val onMapReady: () -> Unit
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        activity.mapView = map
        val pixels = dipToPxFloat(activity, mapPadding)
        map.setPadding(0, 0, 0, pixels)
        addBottomSheetContent(showBottomSheet, isCompact, map, activity.applicationContext, onBottomSheetAction)
        // This runs last, so the caller's callback sees a map that already has its padding and
        // bottom sheet content.
        onMapReady.invoke()
    }
}
