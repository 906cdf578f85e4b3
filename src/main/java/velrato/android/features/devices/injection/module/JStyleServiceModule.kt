/*
 * Defines an open base module whose three providers, for a day-activity decoder, a service bus and
 * the device model, each throw UninitializedPropertyAccessException. A subclass must override
 * every provider that is actually called, as
 * ZallaFenGoServiceModuleProviderCompanionGetModuleClosure does for all three.
 */
package velrato.android.features.devices.injection.module

import dagger.Module

import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.devices.domain.model.jstyle.common.response.decoder.ActivityForDayDecoder
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleServiceBus

@Module
open class JStyleServiceModule {
    open fun provideActivityForDayDecoder(): ActivityForDayDecoder {
        throw UninitializedPropertyAccessException("lateinit property activityForDayDecoder has not been initialized")
    }

    open fun provideJStyleServiceBus(): JStyleServiceBus {
        throw UninitializedPropertyAccessException("lateinit property jStyleServiceBus has not been initialized")
    }

    open fun provideBluetoothDeviceModel(): BluetoothDevice.Model {
        throw UninitializedPropertyAccessException("lateinit property model has not been initialized")
    }
}
