/*
 * Declares an empty singleton object beside the Myzone device model.
 */
package velrato.android.features.devices.domain.model.thirdparty.myzone

object MyzoneDeviceInteractor {

}
