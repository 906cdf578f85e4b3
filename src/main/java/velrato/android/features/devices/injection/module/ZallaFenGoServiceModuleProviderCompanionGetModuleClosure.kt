/*
 * Fills in JStyleServiceModule for the GO model by overriding all three providers, so none of the
 * base class's throwing versions is reached. The decoder is created once per module instance,
 * while the bus is built fresh on each request.
 */
package velrato.android.features.devices.injection.module

import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.features.devices.domain.model.jstyle.common.response.decoder.ActivityForDayDecoder
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleServiceBus
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoActivityForDayDecoder
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoServiceBus

class ZallaFenGoServiceModuleProviderCompanionGetModuleClosure : JStyleServiceModule() {

    // A single decoder instance, returned on every call.
    private val activityForDayDecoder = ZallaFenGoActivityForDayDecoder()

    override fun provideActivityForDayDecoder(): ActivityForDayDecoder {
        return activityForDayDecoder
    }

    /**
     * Unlike the decoder, a new bus is built on every call, so two callers never receive the same
     * bus instance from this module.
     */
    override fun provideJStyleServiceBus(): JStyleServiceBus {
        return ZallaFenGoServiceBus()
    }

    /**
     * Always GO, matching the ZallaFenGo decoder and bus this module hands out.
     */
    override fun provideBluetoothDeviceModel(): BluetoothDevice.Model {
        return BluetoothDevice.Model.GO
    }
}
