/*
 * Singleton protocol object that inherits everything from JP1304 and adds nothing.
 */
package velrato.android.features.devices.domain.model.jstyle.common.protocol

object JA1638 : JP1304() {
}
