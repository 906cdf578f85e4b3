/*
 * Declares an empty singleton object beside the Garmin device model.
 */
package velrato.android.features.devices.domain.model.thirdparty.garmin

object GarminDeviceInteractor {

}
