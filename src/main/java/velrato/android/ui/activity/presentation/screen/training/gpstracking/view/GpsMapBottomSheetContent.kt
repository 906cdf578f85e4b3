package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap

/**
 * Sets up a ready map of the GPS tracker. The map of the bottom sheet can be moved, and a move
 * started by a gesture runs onBottomSheetAction; the map on the screen itself is static and opens
 * the sheet (onBottomSheetAction) on a tap. The compact map leaves out the compass.
 */
@SuppressLint("MissingPermission")
fun addBottomSheetContent(
    showBottomSheet: Boolean,
    isCompact: Boolean,
    map: GoogleMap,
    context: Context,
    onBottomSheetAction: () -> Unit
) {
    map.uiSettings.isMapToolbarEnabled = false
    map.uiSettings.isMyLocationButtonEnabled = false
    map.uiSettings.isZoomControlsEnabled = false
    map.uiSettings.isCompassEnabled = !isCompact
    map.uiSettings.setAllGesturesEnabled(showBottomSheet)
    // The blue location dot needs the location permission; without it the map shows no position.
    val hasLocationPermission =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    map.isMyLocationEnabled = hasLocationPermission
    if (showBottomSheet) {
        map.setOnCameraMoveStartedListener(GpsMapCameraGestureListener(onBottomSheetAction))
    } else {
        map.setOnMapClickListener { onBottomSheetAction() }
    }
}
