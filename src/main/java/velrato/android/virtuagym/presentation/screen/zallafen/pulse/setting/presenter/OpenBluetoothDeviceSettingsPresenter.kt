/*
 * Holds the injected device objects and user details that the settings activity reads while
 * showing one linked Bluetooth device. It has no methods: the activity and its dialog listeners
 * read and write these fields directly. Injection fills the annotated fields, while view and
 * connectedDevice are set by the activity's onCreate. Any field read before it is set throws
 * UninitializedPropertyAccessException, so injection and onCreate must run before a listener or
 * onResume uses it.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor
import velrato.android.features.devices.domain.model.beat.ZallaFenBeat
import velrato.android.features.devices.domain.model.pulse.ZallaFenPulse
import velrato.android.features.devices.domain.model.thirdparty.garmin.GarminDevice
import velrato.android.features.devices.domain.model.thirdparty.myzone.MyzoneDevice
import velrato.android.features.devices.domain.model.thirdparty.other.OtherOpenBluetoothDevice
import velrato.android.features.devices.domain.model.thirdparty.polar.PolarDevice
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.OpenBluetoothDeviceSettingsActivity
import javax.inject.Inject

class OpenBluetoothDeviceSettingsPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var garminDevice: GarminDevice

    @Inject
    lateinit var myzoneDevice: MyzoneDevice

    @Inject
    lateinit var polarDevice: PolarDevice

    @Inject
    lateinit var otherOpenBluetoothDevice: OtherOpenBluetoothDevice

    @Inject
    lateinit var bluetoothDeviceBondInteractor: BluetoothDeviceBondInteractor

    /**
     * Set by the activity itself in onCreate, not by injection, so the listeners can reach the
     * activity back through the presenter.
     */
    lateinit var view: OpenBluetoothDeviceSettingsActivity
    /**
     * Assigned in onCreate to whichever injected device matches the requested model; disconnecting
     * and tracking both act on this object.
     */
    lateinit var connectedDevice: BluetoothDevice

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var zallaFenPulse: ZallaFenPulse

    @Inject
    lateinit var zallaFenBeat: ZallaFenBeat
}
