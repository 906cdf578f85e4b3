/*
 * Declares the Retrofit endpoint that loads a club's zones, putting the club id into the path and
 * returning the whole HTTP response.
 */
package velrato.android.features.devices.domain.api.obvador.zones.client

import velrato.android.features.devices.domain.api.obvador.zones.response.ObvadorZoneGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ObvadorApiClient {
    @GET("club/{club_id}/zones")
    suspend fun getZones(
        @Path("club_id", encoded = true) clubId: Long
    ): Response<ObvadorZoneGetResponse>
}
