/*
 * Sends a device registration to the server through the injected API client. It posts a new entry,
 * or updates an existing one with PUT addressed by the registration's deviceId; both calls map the
 * model to a request body first.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.requester

import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.response.DeviceRegistrationResponse
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistration
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistrationMapper
import retrofit2.Response
import javax.inject.Inject

class DeviceRegistrationRequester @Inject constructor() {
    /**
     * Field-injected after construction, so calling either method before injection throws. Both
     * methods use !!, so a null registration, or a null deviceId for PUT, throws
     * NullPointerException before any request is made.
     */
    @Inject lateinit var fitnessApiClient: FitnessApiClient
    @Inject lateinit var deviceRegistrationMapper: DeviceRegistrationMapper

    /** Sends the registration as a new one. */
    suspend fun executePostRequest(deviceRegistration: DeviceRegistration?): Response<DeviceRegistrationResponse> =
        fitnessApiClient.deviceRegistrationApiClient.post(DeviceRegistrationMapper.toRequestBody(deviceRegistration!!))

    /** Updates the registration the server knows under the stored guid (deviceId). */
    suspend fun executePutRequest(deviceRegistration: DeviceRegistration?): Response<DeviceRegistrationResponse> =
        fitnessApiClient.deviceRegistrationApiClient.put(
            deviceRegistration!!.deviceId!!,
            DeviceRegistrationMapper.toRequestBody(deviceRegistration)
        )
}
