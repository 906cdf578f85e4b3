package velrato.android.virtuagym.domain.model.fcm.deviceregistration

/**
 * Wrapper around a push registration token.
 * This data is used to build a [DeviceRegistrationJsonRequestBody].
 */
class DeviceRegistration
(
    /**
     * Registration token value
     */
    var token: String?,

    /**
     * Optional extra device identifier
     */
    val deviceId: String?
)
