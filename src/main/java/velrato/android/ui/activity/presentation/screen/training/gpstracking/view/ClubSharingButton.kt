/*
 * Wraps a view-based club sharing button in Compose and keeps it in step with two sources: the
 * view model's tracking state and the Bluetooth heart-rate session's websocket state. The factory
 * stores the new view in remembered state, and the update block and both effects reach the view
 * only through that reference. While the reference is still null, every call on it is skipped.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton as ClubSharingButtonView
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel

@Composable
fun ClubSharingButton(activity: GpsTrackerActivity, modifier: Modifier, model: GpsTrackingViewModel) {
    val state = model.subscribeToState()
    // Kept across recompositions so the effects below can call the same view instance that the
    // factory built.
    var clubSharingButton by remember { mutableStateOf<ClubSharingButtonView?>(null) }
    // Reading the value here makes the composable recompose on every session change, not only on
    // websocket changes.
    val heartRateState = BluetoothDeviceHeartRateSessionService.sessionState.collectAsState().value

    AndroidView(
        modifier = modifier,
        update = {
            clubSharingButton?.setListener(
                ClubSharingButtonListener(heartRateState, state, model, activity)
            )
        },
        factory = {
            ClubSharingButtonView(it).apply {
                clubSharingButton = this
            }
        },
    )

    // Runs again only when isObvadorStarted changes; the false argument goes with CONNECTED and
    // true with DISCONNECTED.
    LaunchedEffect(state.isObvadorStarted) {
        if (state.isObvadorStarted) {
            clubSharingButton?.updateState(ClubSharingButtonView.ClubSharingButtonState.CONNECTED, false)
        } else {
            clubSharingButton?.updateState(
                ClubSharingButtonView.ClubSharingButtonState.DISCONNECTED,
                true
            )
        }
    }

    // Keyed on the websocket state alone: CONNECTING shows LOADING, ACTIVE shows CONNECTED.
    LaunchedEffect(heartRateState.websocketSessionState) {
        clubSharingButton?.run {
            when (heartRateState.websocketSessionState) {
                HeartRateSessionState.WebsocketConnectionState.CONNECTING -> updateState(
                    ClubSharingButtonView.ClubSharingButtonState.LOADING,
                    true
                )

                HeartRateSessionState.WebsocketConnectionState.ACTIVE -> updateState(
                    ClubSharingButtonView.ClubSharingButtonState.CONNECTED,
                    false
                )

                else -> {
                    // Any other websocket state clears the heart-rate zone in the model before the
                    // button shows DISCONNECTED.
                    model.updateHeartRateZone(false, null)
                    updateState(ClubSharingButtonView.ClubSharingButtonState.DISCONNECTED, true)
                }
            }
        }
    }
}
