/*
 * Wraps the service's bonded heart rate device connect call as a suspending function value
 * returning its result.
 */
package velrato.android.features.devices.domain.heartrate

import kotlinx.coroutines.CoroutineScope

internal class BluetoothDeviceHeartRateSessionServiceStartSessionTimedOutClosure(
    private val service: BluetoothDeviceHeartRateSessionService
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // The scope argument goes unused; the connect call alone decides the Boolean.
        return service.connectToHeartRateBondedDevice()
    }
}
