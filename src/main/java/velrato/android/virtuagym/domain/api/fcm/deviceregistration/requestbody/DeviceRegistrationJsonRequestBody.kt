/*
 * Holds the JSON body of a device registration request; device_registration_guid defaults to an
 * empty string when not given.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRegistrationJsonRequestBody(
    var device_type: String,
    var app_id: String,
    var registration_id: String?,
    var device_registration_guid: String? = ""
)
