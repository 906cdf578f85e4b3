/*
 * Resumes a caller suspended until the device disconnects: the first disconnect resumes with true,
 * and later ones are ignored.
 */
package velrato.android.features.devices.domain.heartrate

import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BluetoothDeviceHeartRateInteractorStopMeasuringHeartRateBondedDeviceDisconnectListenerClosure(val continuation: Continuation<Boolean>) : HeartRateDisconnectListener {
    override fun onDisconnected() {
        // A second resume throws IllegalStateException, which is swallowed here.
        try {
            continuation.resume(true)
        } catch (e: IllegalStateException) {
            // Already resumed
        }
    }
}
