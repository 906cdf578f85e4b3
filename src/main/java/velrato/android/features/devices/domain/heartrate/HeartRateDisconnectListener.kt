package velrato.android.features.devices.domain.heartrate

import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor

/**
 * Told when a heart rate device was disconnected on purpose, at the end of a session.
 */
interface HeartRateDisconnectListener : BluetoothDeviceInteractor.DisconnectListener
