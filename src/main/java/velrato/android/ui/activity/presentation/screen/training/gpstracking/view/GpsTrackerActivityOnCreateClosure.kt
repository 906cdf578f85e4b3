/*
 * Supplies the activity's Compose content as a full-screen GpsTrackerScreen wired to the
 * activity's view model, duration formatter, image loader and navigators. Each invocation reads
 * these activity properties, so they must be set before the closure first runs.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class GpsTrackerActivityOnCreateClosure(private val activity: GpsTrackerActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Map load and camera animation both call setCameraMovementAndUpdateUi on the activity, so
        // either event triggers the same update.
        velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerScreen(
            model = activity.viewModel,
            activity = activity,
            durationFormatter = activity.durationFormatter,
            modifier = Modifier.Companion.fillMaxSize(1.0f),
            onMapLoaded = activity::setCameraMovementAndUpdateUi,
            onCameraAnimated = activity::setCameraMovementAndUpdateUi,
            imageLoader = activity.imageLoader,
            navigatorZallaFen = activity.navigatorExternalDevices,
            trainingNavigator = activity.navigator,
        )
    }
}
