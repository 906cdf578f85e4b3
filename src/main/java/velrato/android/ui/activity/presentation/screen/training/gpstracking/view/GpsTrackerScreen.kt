/*
 * Builds the GPS cardio tracking screen as a Scaffold: its top bar follows the workout state, and
 * a separate content closure builds its body. A dispatcher chooses which modal bottom sheet to
 * show. Screen state comes from the view model's subscription, while session activity is read from
 * the tracking service's shared session state. On first composition the model is loaded. When the
 * state asks for location settings, the system settings screen opens and the flag is then cleared.
 * Every bottom sheet shares one SheetState, created here and passed down to each of them.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.content.Intent
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.MapView
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.SetSystemBarsColor
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun GpsTrackerScreen(
    model: GpsTrackingViewModel,
    activity: GpsTrackerActivity,
    durationFormatter: DurationFormatter,
    modifier: Modifier,
    onMapLoaded: () -> Unit,
    onCameraAnimated: () -> Unit,
    imageLoader: ImageLoader,
    navigatorZallaFen: NavigatorExternalDevices,
    trainingNavigator: Navigator
) {
    val state = model.subscribeToState()
    val mapView = rememberMapViewWithLifeCycle()
    // collectAsState recomposes the screen whenever the service's session state changes, so the
    // value passed to onLocationSettingsOpened is the one current at that composition.
    val isSessionActive = GpsTrackingSessionService.sessionState.collectAsState().value.isActive

    SetSystemBarsColor(R.color.bg_screen_primary, com.brightcove.player.R.color.white, statusBarIconsDark = true, navigationBarIconsDark = true)

    // The key is a constant, so load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        model.load()
    }

    // Skipping the partially expanded state means a sheet is either fully open or hidden.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // This is keyed on the flag, so the effect reruns only when openLocationSettings changes
    // value.
    LaunchedEffect(state.openLocationSettings) {
        if (state.openLocationSettings) {
            val context = model.contextProvider.getContext()
            val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the provided context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            model.onLocationSettingsOpened(isSessionActive)
        }
        // This runs on every launch of the effect. For example, true opens settings and then sets
        // false. That change reruns the effect, which skips the block and sets false again. The
        // key is now unchanged, so nothing loops.
        model.setOpenLocationSettings(false)
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = {
            val workoutState = state.workoutState
            val isPaused = workoutState == GpsTrackingState.WorkoutState.PAUSED
            val titleResId = if (isPaused) R.string.paused else R.string.track_cardio_screen_title
            // The close icon is hidden while a workout is running
            val navigationIcon = if (workoutState != GpsTrackingState.WorkoutState.STARTED) R.drawable.ic_close else null
            val title = stringResource(titleResId)
            VgTopAppBar(
                title = title,
                // A paused workout shows its title in the accent colour.
                titleColorRes = if (isPaused) R.color.accent else R.color.fg_text_primary,
                iconRes = navigationIcon,
                onBackNavigationButtonClicked = { activity.finish() }
            )
        },
        content = { paddingValues -> GpsTrackerScreenGpsTrackerScreenScaffoldContentClosure(
            modifier,
            state,
            model,
            activity,
            modalBottomSheetState,
            navigatorZallaFen,
            onCameraAnimated,
            mapView,
            onMapLoaded,
            imageLoader,
            trainingNavigator,
            durationFormatter
        )(paddingValues) }
    )
}

/**
 * Shows at most one bottom sheet, chosen by state.bottomSheetType, and shows nothing when the
 * state marks the sheet as not visible. Every branch receives the same SheetState, so switching
 * type swaps the sheet's content without creating new sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun DisplayBottomSheet(
    modifier: Modifier,
    state: GpsTrackingState,
    model: GpsTrackingViewModel,
    activity: GpsTrackerActivity,
    modalBottomSheetState: SheetState,
    navigatorZallaFen: NavigatorExternalDevices,
    onCameraAnimated: () -> Unit,
    mapView: MapView,
    onMapLoaded: () -> Unit
) {
    if (state.isBottomSheetVisible) {
        // Types not listed here fall through to the empty branch and show no sheet, even while
        // isBottomSheetVisible is true.
        when (state.bottomSheetType) {
            GpsTrackingState.BottomSheetType.MAP -> {
                GpsBottomSheetContent(
                    modifier,
                    onMapLoaded,
                    activity,
                    onCameraAnimated,
                    model,
                    mapView,
                    modalBottomSheetState
                )
            }
            GpsTrackingState.BottomSheetType.OBVADOR_EXPLANATION -> {
                ObvadorExplainBottomSheet(modalBottomSheetState, model)
            }
            GpsTrackingState.BottomSheetType.OBVADOR_SELECTION -> {
                ObvadorPermissionBottomSheet(activity, modalBottomSheetState, model)
            }
            GpsTrackingState.BottomSheetType.CONNECT_DEVICE -> {
                // Only the device sheet gets the external-devices navigator, and only the map
                // sheet gets the MapView and map callbacks.
                DeviceConnectionBottomSheet(activity, modalBottomSheetState, model, navigatorZallaFen)
            }
            GpsTrackingState.BottomSheetType.HEART_RATE_ZONES -> {
                HeartRateZoneBottomSheet(model, modalBottomSheetState)
            }
            else -> {}
        }
    }
}
