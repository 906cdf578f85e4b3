/*
 * Saves and clears the paired Bluetooth device for each device model in the app preferences, and
 * reports device connections and settings-screen views to analytics. bondDevice tries to drop any
 * existing system bond with the address, then writes the name and address under keys for that
 * model. It then logs a connect event and merges the device's tracked body metrics into the stored
 * list. disconnect clears those keys; for the Go model it first sends a disconnect action to a
 * service. The injector must fill every lateinit field before any method runs, because each method
 * reads them directly.
 */
package velrato.android.features.devices.domain.model

import android.content.Context
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.features.devices.domain.model.accuniq.AccuniqController
import velrato.android.features.devices.domain.model.inbody.InbodyClassicController
import velrato.android.features.devices.domain.model.inbody.InbodyController
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoController
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxController
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulseController
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import javax.inject.Inject

/**
 * Field injection fills the lateinit properties after the constructor returns, so nothing in
 * construction may read them.
 */
class BluetoothDeviceBondInteractor @Inject constructor() {

    @Inject
    lateinit var onyxController: ZallaFenOnyxController

    @Inject
    lateinit var onyxSeController: ZallaFenOnyxSeController

    @Inject
    lateinit var goController: ZallaFenGoController

    @Inject
    lateinit var pulseController: ZallaFenPulseController

    @Inject
    lateinit var inbodyController: InbodyController

    @Inject
    lateinit var inbodyClassicController: InbodyClassicController

    @Inject
    lateinit var accuniqController: AccuniqController

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var context: Context

    /**
     * Lazy because context is still unset when property initializers run; building the helper
     * eagerly would throw UninitializedPropertyAccessException. The first bondDevice call creates
     * it, and later calls reuse it.
     */
    private val bluetoothDeviceInteractor: Lazy<BluetoothDeviceInteractor> = lazy { BluetoothDeviceInteractor(context) }

    /**
     * Clears the stored keys for the given model; a model with no branch here falls to the empty
     * else and changes nothing.
     */
    fun disconnect(bluetoothDevice: BluetoothDevice) {
        when (bluetoothDevice.model) {
            BluetoothDevice.Model.ONYX -> {
                // The Onyx and Onyx SE entries are overwritten with null, while the other models
                // below remove their keys.
                VelratoAppBase.prefs.putString("device.neo_health_onyx.name", null)
                VelratoAppBase.prefs.putString("device.neo_health_onyx.mac_address", null)
            }
            BluetoothDevice.Model.ONYX_SE -> {
                VelratoAppBase.prefs.putString("device.neo_health_onyx_se.name", null)
                VelratoAppBase.prefs.putString("device.neo_health_onyx_se.mac_address", null)
            }
            // The Go service is told to disconnect before its keys go, using an intent from the
            // controller's command factory and the controller's own context.
            BluetoothDevice.Model.GO -> {
                // Tell the Go service to disconnect
                val intent = goController.commandFactory.createIntent()
                    .setAction("action_disconnect")
                goController.context.startService(intent)
                // Besides name and address, Go also clears version and last-sync keys, which
                // bondDevice never writes.
                VelratoAppBase.prefs.removePreference("device.neo_health_go.name")
                VelratoAppBase.prefs.removePreference("device.neo_health_go.version")
                VelratoAppBase.prefs.removePreference("device.neo_health_go.mac_address")
                VelratoAppBase.prefs.removePreference("device.neo_health_go.last_sync")
            }
            BluetoothDevice.Model.PULSE -> {
                VelratoAppBase.prefs.removePreference("device.neo_health_pulse.mac_address")
                VelratoAppBase.prefs.removePreference("device.neo_health_pulse.name")
            }
            BluetoothDevice.Model.BEAT -> {
                VelratoAppBase.prefs.removePreference("device.neo_health_beat.mac_address")
                VelratoAppBase.prefs.removePreference("device.neo_health_beat.name")
            }
            BluetoothDevice.Model.POLAR_DEVICES -> {
                VelratoAppBase.prefs.removePreference("device.polar_heartrate_trackers.mac_address")
                VelratoAppBase.prefs.removePreference("device.polar_heartrate_trackers.name")
            }
            BluetoothDevice.Model.MYZONE_DEVICES -> {
                VelratoAppBase.prefs.removePreference("device.myzone_heartrate_trackers.mac_address")
                VelratoAppBase.prefs.removePreference("device.myzone_heartrate_trackers.name")
            }
            BluetoothDevice.Model.GARMIN_DEVICES -> {
                VelratoAppBase.prefs.removePreference("device.garmin_heartrate_trackers.mac_address")
                VelratoAppBase.prefs.removePreference("device.garmin_heartrate_trackers.name")
            }
            BluetoothDevice.Model.OTHER_DEVICES -> {
                VelratoAppBase.prefs.removePreference("device.other_heartrate_trackers.mac_address")
                VelratoAppBase.prefs.removePreference("device.other_heartrate_trackers.name")
            }
            else -> {}
        }
    }

    /**
     * Strips every "neo_health_" occurrence before logging, so "neo_health_pulse" is reported as
     * "pulse", while "polar_heartrate_trackers" is passed through unchanged.
     */
    fun trackDeviceSettings(deviceTechnicalName: String) {
        val normalisedTechnicalName = deviceTechnicalName.let {
            if (it.contains("neo_health_")) {
                it.replace("neo_health_", "")
            } else {
                it
            }
        }

        // The cleaned name goes out as the content type on a DEVICE_SETTINGS screen-view event.
        val deviceParamsBuilder = AnalyticsParameterBuilder()
        deviceParamsBuilder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, normalisedTechnicalName)
        analyticsInteractor.trackScreenViewWithBuilder(AnalyticsScreen.DEVICE_SETTINGS, deviceParamsBuilder)
    }

    /**
     * Order matters: unbond, store, log, then merge metrics, so a failure in a later step leaves
     * the earlier steps already applied.
     */
    fun bondDevice(bluetoothDevice: BluetoothDevice, name: String, address: String) {
        // Remove any existing bond with the device through reflection
        val bluetoothDeviceInteractor = bluetoothDeviceInteractor.value
        // removeBond and cancelBondProcess are looked up by name and invoked by reflection. Any
        // exception is swallowed, so the preference writes below still happen. If getRemoteDevice
        // returns null, neither method is called. If removeBond throws, cancelBondProcess is
        // skipped.
        try {
            bluetoothDeviceInteractor.getRemoteDevice(address)?.let {
                it.javaClass.getMethod("removeBond").invoke(it)
                it.javaClass.getMethod("cancelBondProcess").invoke(it)
            }
        } catch (e: Exception) {
            // ignored
        }

        // Each model maps to a fixed key prefix, and the address is stored under ".mac_address"
        // beside ".name". A model with no branch stores nothing but still reaches the analytics
        // and metrics steps.
        when (bluetoothDevice.model) {
            BluetoothDevice.Model.ONYX -> {
                VelratoAppBase.prefs.putString("device.neo_health_onyx.name", name)
                VelratoAppBase.prefs.putString("device.neo_health_onyx.mac_address", address)
            }
            BluetoothDevice.Model.ONYX_SE -> {
                VelratoAppBase.prefs.putString("device.neo_health_onyx_se.name", name)
                VelratoAppBase.prefs.putString("device.neo_health_onyx_se.mac_address", address)
            }
            BluetoothDevice.Model.GO -> {
                VelratoAppBase.prefs.putString("device.neo_health_go.name", name)
                VelratoAppBase.prefs.putString("device.neo_health_go.mac_address", address)
            }
            BluetoothDevice.Model.PULSE -> {
                VelratoAppBase.prefs.putString("device.neo_health_pulse.name", name)
                VelratoAppBase.prefs.putString("device.neo_health_pulse.mac_address", address)
            }
            BluetoothDevice.Model.INBODY_570 -> {
                VelratoAppBase.prefs.putString("device.inbody_570.name", name)
                VelratoAppBase.prefs.putString("device.inbody_570.mac_address", address)
            }
            BluetoothDevice.Model.INBODY_570_CLASSIC -> {
                VelratoAppBase.prefs.putString("device.inbody_570_classic.name", name)
                VelratoAppBase.prefs.putString("device.inbody_570_classic.mac_address", address)
            }
            BluetoothDevice.Model.ACCUNIQ_BC380 -> {
                VelratoAppBase.prefs.putString("device.accuniq_bc380.name", name)
                VelratoAppBase.prefs.putString("device.accuniq_bc380.mac_address", address)
            }
            // For the heart-rate tracker models the address is written before the name; the two
            // writes are independent, so the order has no effect.
            BluetoothDevice.Model.BEAT -> {
                VelratoAppBase.prefs.putString("device.neo_health_beat.mac_address", address)
                VelratoAppBase.prefs.putString("device.neo_health_beat.name", name)
            }
            BluetoothDevice.Model.POLAR_DEVICES -> {
                VelratoAppBase.prefs.putString("device.polar_heartrate_trackers.mac_address", address)
                VelratoAppBase.prefs.putString("device.polar_heartrate_trackers.name", name)
            }
            BluetoothDevice.Model.MYZONE_DEVICES -> {
                VelratoAppBase.prefs.putString("device.myzone_heartrate_trackers.mac_address", address)
                VelratoAppBase.prefs.putString("device.myzone_heartrate_trackers.name", name)
            }
            BluetoothDevice.Model.GARMIN_DEVICES -> {
                VelratoAppBase.prefs.putString("device.garmin_heartrate_trackers.mac_address", address)
                VelratoAppBase.prefs.putString("device.garmin_heartrate_trackers.name", name)
            }
            BluetoothDevice.Model.OTHER_DEVICES -> {
                VelratoAppBase.prefs.putString("device.other_heartrate_trackers.mac_address", address)
                VelratoAppBase.prefs.putString("device.other_heartrate_trackers.name", name)
            }
            else -> {}
        }

        // log connection
        val externalOriginName = bluetoothDevice.model.externalOrigin!!.technicalName.let {
            // Same normalisation as trackDeviceSettings, applied to the model's external origin.
            // If externalOrigin is null, the !! above throws a NullPointerException after the
            // preferences are written, and analytics and metrics are skipped.
            if (it.contains("neo_health_")) {
                it.replace("neo_health_", "")
            } else {
                it
            }
        }
        // The connect event carries the cleaned origin as the content type and the caller's device
        // name as the content name.
        val deviceParamsBuilder = AnalyticsParameterBuilder()
        deviceParamsBuilder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, externalOriginName)
        deviceParamsBuilder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, name)
        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_CONNECT_DEVICE, deviceParamsBuilder)

        // add the device's body metrics to the stored set of tracked body metrics
        val metricsTrackerSet = VelratoAppBase.prefs.getTrackedBodyMetrics()
        // The device object itself, not its model, is cast; a device that is not
        // BodyMetricsTrackable yields an empty list instead of failing.
        val deviceTechnicalNames = try {
            (bluetoothDevice as ExternalConnection.BodyMetricsTrackable).trackedMetrics.toList()
        } catch (classCastException: ClassCastException) {
            listOf<String>()
        }
        // Adds the device's metric names to the collection read from preferences; with an empty
        // list it stays as read.
        metricsTrackerSet.addAll(deviceTechnicalNames)

        // Written back even when nothing was added, so the stored value always ends up as what
        // getTrackedBodyMetrics returned plus the new names.
        VelratoAppBase.prefs.setTrackedBodyMetrics(metricsTrackerSet)
    }
}
