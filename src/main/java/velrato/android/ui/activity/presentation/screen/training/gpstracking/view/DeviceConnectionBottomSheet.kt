/*
 * Shows a modal bottom sheet that hosts a view-based device connection screen inside Compose and
 * turns its two buttons into session actions. Back presses and dismiss requests hide the sheet
 * through the shared SheetState, and a dismiss request also informs the view model. The primary
 * button starts the heart rate and GPS tracking services, marks the view model state as recording
 * a composed session, and closes the sheet. The secondary button opens a shop link and closes the
 * sheet. Each button handler runs in a coroutine from the composition's scope, so each hide()
 * suspends before the later steps run, and scanning stops last.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch
import velrato.android.compose.bottomsheet.DefaultModalBottomSheet
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import android.content.Intent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceConnectionBottomSheet(
    activity: GpsTrackerActivity,
    bottomSheetState: SheetState,
    viewModel: GpsTrackingViewModel,
    navigatorZallaFen: NavigatorExternalDevices,
) {
    // This scope is tied to the composition, so coroutines launched from the handlers below are
    // cancelled when it leaves the composition, and any steps after a pending hide() would then be
    // skipped.
    val coroutineScope = rememberCoroutineScope()

    // Back is intercepted only while the sheet is visible, so once the sheet is hidden the press
    // falls through to the activity.
    BackHandler(enabled = bottomSheetState.isVisible) {
        coroutineScope.launch { bottomSheetState.hide() }
    }

    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = {
            coroutineScope.launch {
                // hide() suspends until the sheet finishes hiding, so the view model is informed
                // only afterwards.
                bottomSheetState.hide()
                viewModel.dismissBottomSheet()
            }
        },
        content = {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = com.brightcove.player.R.color.white)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The factory runs once and shows the list once the view is attached (the scan runs in
                // the lifecycle of the view's owner). update can run again on recomposition and
                // replaces the listener each time, so it always captures the current scope and state.
                AndroidView(
                    factory = { context ->
                        DeviceConnectionBottomSheetContent(context).apply {
                            post { switchToScanningState() }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { content ->
                        content.setup(
                            object : DeviceConnectionBottomSheetContent.Listener {
                                override fun onPrimaryButtonClicked() {
                                    coroutineScope.launch {
                                        BluetoothDeviceHeartRateSessionService.start(activity)

                                        // This intent is handed to the tracking service and
                                        // targets this activity with the launcher action and
                                        // category; FLAG_ACTIVITY_NEW_TASK allows an activity to
                                        // be started from a context that is not an activity.
                                        val trackingServiceIntent =
                                            Intent(activity, GpsTrackerActivity::class.java).apply {
                                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                action = Intent.ACTION_MAIN
                                                addCategory(Intent.CATEGORY_LAUNCHER)
                                            }
                                        GpsTrackingSessionService.startTrackingService(
                                            activity,
                                            trackingServiceIntent,
                                        )

                                        // Hiding is awaited here, so the recording flag, the
                                        // dismissal and stopScanning run only after the sheet is
                                        // gone.
                                        bottomSheetState.hide()

                                        // Set state to our recording
                                        viewModel.setState(
                                            s =
                                                viewModel.state.value.copy(
                                                    isRecordingComposedSession = true,
                                                ),
                                        )

                                        viewModel.dismissBottomSheet()
                                        // Scanning stops last, after the sheet state and the view
                                        // model are updated; both buttons end this way.
                                        content.stopScanning()
                                    }
                                }

                                override fun onSecondaryButtonClicked() {
                                    coroutineScope.launch {
                                        // This expects devicePromotionShopUrl to be set whenever
                                        // this button is shown; a null value throws here before
                                        // the sheet hides or scanning stops.
                                        navigatorZallaFen.openShop(viewModel.state.value.devicePromotionShopUrl!!)
                                        bottomSheetState.hide()
                                        viewModel.dismissBottomSheet()
                                        content.stopScanning()
                                    }
                                }
                            },
                        )
                    },
                )
            }
        },
    )
}
