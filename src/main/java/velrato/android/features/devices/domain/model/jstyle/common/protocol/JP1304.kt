/*
 * Open protocol class that extends JStyleProtocol unchanged and has an empty companion object.
 */
package velrato.android.features.devices.domain.model.jstyle.common.protocol

open class JP1304 : JStyleProtocol() {
    companion object
}
