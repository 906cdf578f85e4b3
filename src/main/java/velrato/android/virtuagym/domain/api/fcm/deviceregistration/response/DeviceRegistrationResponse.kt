/*
 * Wraps the device registration result the server returns under the key result.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRegistrationResponse(var result: DeviceRegistrationResultJsonModel)
