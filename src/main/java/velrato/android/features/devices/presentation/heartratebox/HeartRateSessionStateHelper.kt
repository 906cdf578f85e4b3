/*
 * Turns each emission of BluetoothDeviceHeartRateSessionService.sessionState into calls on a View.
 * A caller subscribes with a view and a lifecycle scope, and each subscribe method stores the view
 * and launches a coroutine that collects the flow. The Bluetooth subscription maps each session
 * state to a UI call and stops the service on failure states. The websocket subscription passes on
 * only changes of connection state. The injected activity is used only when the service is
 * stopped.
 */
package velrato.android.features.devices.presentation.heartratebox

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class HeartRateSessionStateHelper @Inject constructor() {
    private lateinit var view: View
    /**
     * Last websocket state passed to the view. Because it starts at INITIAL, a first emission of
     * INITIAL is not passed on, while a first emission of any other state is.
     */
    private var websocketConnectionState = HeartRateSessionState.WebsocketConnectionState.INITIAL
    /**
     * Both subscribe methods assign their launched collector job here. The job ends when the
     * lifecycle scope is cancelled or when it is cancelled through this field.
     */
    var subscriptionJob: Job? = null

    @Inject
    lateinit var activity: Activity

    /**
     * Callbacks the helper drives, all invoked from the collector coroutine launched in the given
     * scope.
     */
    interface View {
        fun resetUi()
        fun showInitialState()
        fun showEnablingBluetooth()
        fun showDeviceNotFound()
        fun showSignalStrength(signalStrength: Int)
        fun showDeviceName(name: String)
        fun showHeartRate(heartRate: Int)
        fun showConnecting()
        fun showReconnecting()
        fun showPendingRecord()
        fun setWebsocketConnectionState(websocketConnectionState: HeartRateSessionState.WebsocketConnectionState)
    }

    fun subscribeToHeartRateSessionChanges(view: View, scope: LifecycleCoroutineScope) {
        // Must be set before launching, since stopHeartRateService reads the lateinit view.
        this.view = view
        subscriptionJob = scope.launch {
            BluetoothDeviceHeartRateSessionService.sessionState.collect { sessionState: HeartRateSessionState ->
                Logger.log("State changed : ${sessionState.bluetoothSessionState} : ${sessionState.hrValue}")
                val hrValue = sessionState.hrValue
                // Only show HR values once the device has started recording
                val showHRValues = sessionState.recordedHeartRate.isNotEmpty()
                when (sessionState.bluetoothSessionState) {
                    HeartRateSessionState.BluetoothSessionState.INITIAL -> {
                        view.resetUi()
                        view.showInitialState()
                    }
                    HeartRateSessionState.BluetoothSessionState.ENABLING_BLUETOOTH_FAILED -> {
                        // Stopping resets the UI first, so the failure message is the last UI call
                        // made for this state.
                        stopHeartRateService()
                        view.showEnablingBluetooth()
                    }
                    HeartRateSessionState.BluetoothSessionState.NO_BLUETOOTH_PERMISSION -> {
                        view.showConnecting()
                    }
                    HeartRateSessionState.BluetoothSessionState.DEVICE_NOT_FOUND -> {
                        stopHeartRateService()
                        view.showDeviceNotFound()
                    }
                    HeartRateSessionState.BluetoothSessionState.CONNECTING -> {
                        // Falls back to an empty name when the device is null or is not a
                        // BluetoothDevice.
                        val deviceName = (sessionState.device as? velrato.android.common.domain.devices.BluetoothDevice)?.displayName ?: ""
                        // Show the device name until heart rate values have been recorded
                        if (showHRValues) {
                            view.showHeartRate(hrValue)
                        } else {
                            view.showDeviceName(deviceName)
                        }
                    }
                    HeartRateSessionState.BluetoothSessionState.ACTIVATING -> {
                        view.showReconnecting()
                        // Only show last stored HR values once BPM values start being sent
                        if (showHRValues) {
                            view.showHeartRate(hrValue)
                        } else {
                            view.showSignalStrength(0)
                        }
                    }
                    HeartRateSessionState.BluetoothSessionState.ACTIVE_PENDING_RECORD -> {
                        view.showSignalStrength(hrValue)
                    }
                    HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING -> {
                        view.showHeartRate(hrValue)
                    }
                    HeartRateSessionState.BluetoothSessionState.RECONNECTING -> {
                        view.showPendingRecord()
                    }
                }
            }
        }
    }

    fun subscribeToWebSocketSessionChanges(view: View, scope: LifecycleCoroutineScope) {
        this.view = view
        subscriptionJob = scope.launch {
            BluetoothDeviceHeartRateSessionService.sessionState.collect { sessionState: HeartRateSessionState ->
                val newWebsocketConnectionState = sessionState.websocketSessionState
                // Only real changes reach the view, so emissions that repeat the same websocket
                // state while other fields change cause no call.
                if (newWebsocketConnectionState != websocketConnectionState) {
                    websocketConnectionState = newWebsocketConnectionState
                    view.setWebsocketConnectionState(sessionState.websocketSessionState)
                }
            }
        }
    }

    /**
     * Needs activity injected and view set by a prior subscribe call; reading either lateinit
     * property before it is set throws.
     */
    private fun stopHeartRateService() {
        BluetoothDeviceHeartRateSessionService.stop(activity)
        view.resetUi()
    }
}
