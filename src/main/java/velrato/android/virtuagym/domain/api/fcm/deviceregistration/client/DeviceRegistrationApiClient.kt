package velrato.android.virtuagym.domain.api.fcm.deviceregistration.client

import velrato.android.virtuagym.domain.api.fcm.deviceregistration.requestbody.DeviceRegistrationJsonRequestBody
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.response.DeviceRegistrationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceRegistrationApiClient {

    /** Registers this device's push token; the answer carries the registration's guid. */
    @POST("v0/device_registration")
    suspend fun post(@Body body: DeviceRegistrationJsonRequestBody): Response<DeviceRegistrationResponse>

    /** Updates the token of the registration with this guid. */
    @PUT("v0/device_registration/{guid}")
    suspend fun put(
        @Path("guid") guid: String,
        @Body body: DeviceRegistrationJsonRequestBody
    ): Response<DeviceRegistrationResponse>
}
