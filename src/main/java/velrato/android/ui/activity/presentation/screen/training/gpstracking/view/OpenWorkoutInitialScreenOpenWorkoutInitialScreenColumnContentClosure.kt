/*
 * Builds the column content for the opening workout screen by layering a Google Maps view, an
 * accuracy button and, when needed, an overlay inside one Box. The class captures the screen's
 * state at construction and is invoked as a composable lambda that receives the column scope.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.maps.MapView

import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

internal class OpenWorkoutInitialScreenOpenWorkoutInitialScreenColumnContentClosure(
    val mapView: MapView,
    val activity: GpsTrackerActivity,
    val zoom: Float,
    val hasPermission: Boolean,
    val isReady: Boolean,
    val onStartClick: () -> Unit,
    val onStopClick: () -> Unit,
    val viewModel: GpsTrackingViewModel,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Later children in a Box draw over earlier ones, so the button and overlay sit above the
        // map.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The factory hands back the given MapView rather than creating a new one.
            AndroidView(
                factory = { _: Context -> mapView },
                modifier = Modifier.fillMaxSize(),
                update = remember(activity, zoom, hasPermission, isReady, onStartClick, onStopClick) {
                    // Rebuilt only when one of the six remember keys changes, so recomposition
                    // otherwise keeps the same update callback.
                    GpsMapViewInitializer(
                        activity,
                        zoom,
                        hasPermission,
                        isReady,
                        onStartClick,
                        onStopClick,
                    )
                },
            )
            ImproveLocationAccuracyButton(
                viewModel,
                Modifier.align(Alignment.TopCenter),
            )
            // The map stays covered until permission is granted and tracking is ready.
            if (!hasPermission || !isReady) {
                // Placed last so it covers both the map and the button.
                DisabledMapOverlay(
                    viewModel,
                    true,
                )
            }
        }
    }
}
