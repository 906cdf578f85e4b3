/*
 * Shows a heart-rate card in Compose by hosting a classic HeartRateBoxView inside AndroidView,
 * then drives that view from the shared bluetooth heart-rate session state. The factory builds the
 * view with a connect action and stores it in a local variable. A LaunchedEffect keyed on the
 * session state reads that variable and, for each bluetooth session phase, updates the view and
 * calls the view model or the session service. Heart-rate recording is started only once the
 * workout has left its INITIAL state.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.compose.extensions.accentColor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

@Composable
fun HeartRateBox(activity: GpsTrackerActivity, viewModel: GpsTrackingViewModel, modifier: Modifier) {
    // A plain local rather than remembered state, so each recomposition starts it at null until
    // the factory or update callback fills it in; the effect does nothing while it is still null.
    var heartRateBoxView: HeartRateBoxView? = null
    val hasAutoConnected = remember { mutableStateOf(false) }
    // collectAsState recomposes on every new session state, and that value keys the effect below,
    // so each change reruns the whole phase handling.
    val state = BluetoothDeviceHeartRateSessionService.sessionState.collectAsState().value
    val isRecordingHeartRate = remember { mutableStateOf(false) }
    // Snapshot of the tracking state, passed to the click handlers and checked for whether the
    // workout has started.
    val subscribeToState = viewModel.subscribeToState()
    val color = accentColor()

    AndroidView(
        factory = { context ->
            HeartRateBoxView(context).also { view ->
                view.showActiveState(color.toArgb(), true) {
                    viewModel.onHeartRateConnectClicked(activity, subscribeToState)
                }
                heartRateBoxView = view
            }
        },
        modifier = modifier,
        update = { view -> heartRateBoxView = view }
    )

    // A change of state cancels any running pass and starts a new one with the latest value.
    LaunchedEffect(state) {
        val view = heartRateBoxView ?: return@LaunchedEffect
        val heartRates = state.recordedHeartRate
        val currentHeartRate = state.hrValue
        when (state.bluetoothSessionState) {
            HeartRateSessionState.BluetoothSessionState.INITIAL -> {
                // With no session, the card is marked inactive and reset to offer a manual
                // connect.
                viewModel.setHeartRateSessionActive(false, null)
                view.showActiveState(color.toArgb(), true) {
                    viewModel.onHeartRateConnectClicked(activity, subscribeToState)
                }
                // Connect automatically, only once, when a known device is ready and bluetooth is on
                if (!hasAutoConnected.value) {
                    val interactor = viewModel.heartRateInteractor
                    // A device counts as ready only if it is both paired and enabled; an empty
                    // device list means no auto-connect.
                    val hasReadyDevice = interactor.getAllDevices().any { device ->
                        device.isPaired() && device.isEnabled
                    }
                    if (hasReadyDevice && BluetoothEnabler(activity).isEnabled()) {
                        viewModel.connectHeartRateDevice(activity)
                        // If the workout is already under way, recording starts right after
                        // connecting instead of waiting for the user.
                        if (subscribeToState.workoutState != GpsTrackingState.WorkoutState.INITIAL) {
                            viewModel.startHeartRateRecording(activity)
                        }
                        // Set only on the path that actually connected, so a failed check (no
                        // ready device, bluetooth off) lets a later INITIAL state try again.
                        hasAutoConnected.value = true
                    }
                }
            }
            HeartRateSessionState.BluetoothSessionState.ENABLING_BLUETOOTH_FAILED,
            HeartRateSessionState.BluetoothSessionState.DEVICE_NOT_FOUND -> {
                viewModel.showConfirmation(GpsTrackingState.ConfirmationViewType.BLUETOOTH_UNABLE_TO_CONNECT)
                // The websocket is torn down only if it ever left INITIAL; otherwise only the
                // bluetooth session is stopped.
                if (state.websocketSessionState != HeartRateSessionState.WebsocketConnectionState.INITIAL) {
                    BluetoothDeviceHeartRateSessionService.disconnectWebsocket(activity)
                    viewModel.setHeartRateSessionActive(false, null)
                }
                BluetoothDeviceHeartRateSessionService.stop(activity)
                // The card now offers a retry rather than a first connect.
                view.showActiveState(color.toArgb(), true) {
                    viewModel.onHeartRateRetryClicked(activity, subscribeToState)
                }
            }
            HeartRateSessionState.BluetoothSessionState.NO_BLUETOOTH_PERMISSION -> {
                // These runtime bluetooth permissions exist from API 31 on; older versions request
                // nothing here, and the empty callback ignores the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val permissions = arrayOf(
                        "android.permission.BLUETOOTH_CONNECT",
                        "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_ADVERTISE"
                    )
                    viewModel.permissionRequester.requestPermissions(permissions) { }
                }
            }
            HeartRateSessionState.BluetoothSessionState.CONNECTING -> {
                // Before the first reading, the card shows the device name and the user's max
                // heart rate as its scale.
                if (heartRates.isEmpty()) {
                    val deviceName = (state.device as BluetoothDevice?)?.displayName ?: ""
                    view.maxHeartRate = viewModel.userDetails.effectiveMaxHeartRate
                    view.showStatusText(deviceName)
                } else {
                    view.updateHeartRate(currentHeartRate)
                    view.setCardClickAction(null)
                }
            }
            HeartRateSessionState.BluetoothSessionState.ACTIVATING -> {
                if (heartRates.isEmpty()) {
                    view.showRecordPrompt(showRecordButton = false)
                    // Shows zero until the first reading arrives.
                    view.updateHeartRate(0)
                } else {
                    view.updateHeartRate(currentHeartRate)
                }
            }
            HeartRateSessionState.BluetoothSessionState.ACTIVE_PENDING_RECORD -> {
                view.showRecordPrompt(showRecordButton = false)
                view.updateHeartRate(currentHeartRate)
                if (subscribeToState.workoutState != GpsTrackingState.WorkoutState.INITIAL) {
                    // Runs on every state emission in this phase while the workout is past
                    // INITIAL.
                    viewModel.startHeartRateRecording(activity)
                }
            }
            HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING -> {
                isRecordingHeartRate.value = true
                view.updateHeartRate(currentHeartRate)
                // The card is clickable only with a positive reading: a value of 0 passes null and
                // clears the action, while 142 wires it to onHeartRateClicked.
                view.setCardClickAction(
                    if (currentHeartRate > 0) {
                        { viewModel.onHeartRateClicked() }
                    } else {
                        null
                    }
                )
            }
            HeartRateSessionState.BluetoothSessionState.RECONNECTING -> {
                view.showReconnecting()
            }
        }
    }
}
