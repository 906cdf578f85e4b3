package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.launch
import velrato.android.compose.bottomsheet.DefaultModalBottomSheet
import velrato.android.compose.extensions.primaryColor
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The map bottom sheet of the GPS tracker: the tracked map at three quarters of the screen height.
 * Dismissing it hides the sheet and clears the sheet type on the view model.
 */
@Composable
fun GpsBottomSheetContent(
    modifier: Modifier,
    onMapLoaded: () -> Unit,
    activity: GpsTrackerActivity,
    onCameraAnimated: () -> Unit,
    model: GpsTrackingViewModel,
    mapView: MapView,
    sheetState: SheetState,
) {
    val coroutineScope = rememberCoroutineScope()
    val state = model.subscribeToState()
    val isTracking = state.workoutState == GpsTrackingState.WorkoutState.STARTED
    val sheetMapHeight = (LocalConfiguration.current.screenHeightDp * 0.75f).dp
    val onBack: () -> Unit = {
        coroutineScope.launch {
            sheetState.hide()
            model.dismissBottomSheet()
        }
    }

    // While a workout runs, the camera follows the route in the sheet as well.
    LaunchedEffect(isTracking) {
        if (isTracking) {
            onCameraAnimated()
        }
    }

    DefaultModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onBack,
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            item {
                GpsBottomSheetContentMapBottomSheetContentItemClosure(
                    modifier.height(sheetMapHeight),
                    model,
                    activity,
                    onBack,
                    onMapLoaded,
                    sheetState.isVisible,
                    isTracking,
                    mapView,
                )(this)
            }
        }
    }
}

/**
 * The map of the sheet with a close button and a button that centres the camera on the last known
 * location. onRecenter runs once the map is ready.
 */
@Composable
fun MapBottomSheetMapContent(
    viewModel: GpsTrackingViewModel,
    modifier: Modifier,
    activity: GpsTrackerActivity?,
    onBack: () -> Unit,
    onRecenter: () -> Unit,
    isSheetExpanded: Boolean,
    isTracking: Boolean,
    mapView: MapView,
) {
    val iconTint = primaryColor()
    val mapPadding = dimensionResource(R.dimen.keyline1).value
    Box(modifier = modifier) {
        AndroidView(
            factory = { _: Context -> mapView },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                // Without the tracker activity there is no map owner to hand the map to.
                if (activity != null) {
                    GpsMapViewInitializer(
                        activity,
                        mapPadding,
                        true,
                        !isSheetExpanded,
                        // Moving the sheet's own map needs no further action.
                        {},
                        onRecenter,
                    ).invoke(view)
                }
            },
        )
        IconButton(
            modifier = Modifier.align(Alignment.TopEnd).padding(dimensionResource(R.dimen.content_spacing)),
            onClick = onBack,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.cancel),
                tint = iconTint,
            )
        }
        // Recentring only makes sense once the session knows where the user is.
        if (isTracking || GpsTrackingSessionService.sessionState.value.lastKnownLocation != null) {
            IconButton(
                modifier = Modifier.align(Alignment.BottomEnd).padding(dimensionResource(R.dimen.keyline1)),
                onClick = {
                    GpsTrackingSessionService.sessionState.value.lastKnownLocation?.let { activity?.zoomToPoint(it) }
                },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_location),
                    contentDescription = stringResource(R.string.track_cardio),
                    tint = iconTint,
                )
            }
        }
    }
}
