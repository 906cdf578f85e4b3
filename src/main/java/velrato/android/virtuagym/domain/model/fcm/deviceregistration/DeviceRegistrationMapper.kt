/*
 * Builds the push registration request body from a DeviceRegistration, adding the running app's
 * package name and the fixed platform string "android". The token and device id are passed through
 * unchanged, and either may be null.
 */
package velrato.android.virtuagym.domain.model.fcm.deviceregistration

import velrato.android.common.data.Mapper
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.requestbody.DeviceRegistrationJsonRequestBody
import javax.inject.Inject

class DeviceRegistrationMapper @Inject
constructor() : Mapper(), Mapper.JsonRequestBodyMapper<DeviceRegistrationJsonRequestBody, DeviceRegistration> {

    companion object {

        fun toRequestBody(deviceRegistrationToken: DeviceRegistration): DeviceRegistrationJsonRequestBody {
            val packageName = Virtuagym.instance.packageName
            val token = deviceRegistrationToken.token

            val deviceId = deviceRegistrationToken.deviceId
            return DeviceRegistrationJsonRequestBody("android", packageName, token, deviceId)
        }
    }
}
