package velrato.android.features.devices.domain.model.jstyle.common.request.model

/**
 * Holds no fields; user settings are sent through SetUserSettingsPacket.
 */
class JStyleUserSettings {
}
