package velrato.android.features.devices.domain.model.thirdparty.polar

/**
 * Declares an empty singleton object beside the Polar device model.
 */
object PolarDeviceInteractor {

}
