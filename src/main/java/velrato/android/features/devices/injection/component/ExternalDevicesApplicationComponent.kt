/*
 * Declares an application-scoped Dagger component with one inject method, for the Bluetooth
 * heart-rate session service's members.
 */
package velrato.android.features.devices.injection.component

import dagger.Component

import velrato.android.common.injection.scope.app.AppApplicationScope
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService

@Component
@AppApplicationScope
interface ExternalDevicesApplicationComponent {
    fun injectBluetoothDeviceHeartRateSessionService(service: BluetoothDeviceHeartRateSessionService)
}
