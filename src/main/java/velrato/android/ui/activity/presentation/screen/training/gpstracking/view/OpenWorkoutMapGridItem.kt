package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.virtuagym.pro.huxsport.R

private const val MAP_GRID_ITEM_ZOOM = 15f

/**
 * The locations the tracking session has recorded so far, oldest first; before the first recorded
 * fix, the last known location (or the default point the tracker's map shows), so the started
 * screen always has a first location.
 */
val GpsTrackingState.trackLocations: List<LatLng>
    get() = GpsTrackingSessionService.sessionState.value.let { s -> s.recordedLocations.ifEmpty { listOf(s.lastKnownLocation ?: GpsPoint.defaultPoint) } }
        .map { LatLng(it.latitude, it.longitude) }

/**
 * A square grid cell with a static (lite mode) map centred on latLng, with a marker on it.
 */
@Composable
fun OpenWorkoutMapGridItem(latLng: LatLng) {
    val context = LocalContext.current
    val mapView = remember {
        MapView(context, GoogleMapOptions().liteMode(true).mapToolbarEnabled(false)).apply { onCreate(null) }
    }
    AndroidView(
        factory = { mapView },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(dimensionResource(R.dimen.content_spacing)),
        update = { view ->
            view.getMapAsync { map ->
                map.clear()
                map.addMarker(MarkerOptions().position(latLng))
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_GRID_ITEM_ZOOM))
            }
        },
    )
}
