/*
 * Wraps the map content as a composable function object that can be passed as a lazy list item.
 * The constructor captures every value that the map content needs, and each invocation hands them
 * to MapBottomSheetMapContent inside a full-size Box.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.MapView
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

/**
 * Lazy list item of the bottom sheet that shows the map content in a full size box.
 */
internal class GpsBottomSheetContentMapBottomSheetContentItemClosure(
    val modifier: Modifier,
    val viewModel: GpsTrackingViewModel,
    val activity: GpsTrackerActivity?,
    val onBack: () -> Unit,
    val onRecenter: () -> Unit,
    val isSheetExpanded: Boolean,
    val isTracking: Boolean,
    val mapView: MapView
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The same modifier sizes this Box and is also passed unchanged to the inner content.
        Box(modifier = modifier.fillMaxSize()) {
            // Arguments are positional and put viewModel before modifier, unlike the constructor,
            // so this call must follow MapBottomSheetMapContent's parameter order.
            MapBottomSheetMapContent(
                viewModel,
                modifier,
                activity,
                onBack,
                onRecenter,
                isSheetExpanded,
                isTracking,
                mapView
            )
        }
    }
}
