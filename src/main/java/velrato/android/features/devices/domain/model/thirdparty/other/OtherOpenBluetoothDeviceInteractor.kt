package velrato.android.features.devices.domain.model.thirdparty.other

/**
 * Declares an empty singleton object beside the catch-all device model.
 */
object OtherOpenBluetoothDeviceInteractor {

}
