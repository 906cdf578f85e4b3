/*
 * Declares Retrofit calls for a club's schedule: events in a date range, one event's details and
 * the filter options.
 */
package velrato.android.common.domain.api.schedule.client

import velrato.android.common.domain.api.schedule.response.ScheduleEventDetailResponse
import velrato.android.common.domain.api.schedule.response.ScheduleEventGetResponse
import velrato.android.common.domain.api.schedule.response.ScheduleFilterGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ScheduleApiClient {

    /**
     * encoded = true inserts the values as given without URL-encoding, so the day strings must
     * already be fit for a path segment; their format is up to the caller.
     */
    @GET("v0/club/{club_id}/event/{start_day_format}/to/{end_day_format}")
    suspend fun getEventsInRange(
        @Path(value = "club_id", encoded = true)
        clubId: Long,
        @Path(value = "start_day_format", encoded = true)
        startDayFormat: String,
        @Path(value = "end_day_format", encoded = true)
        endDayFormat: String,
    ): Response<ScheduleEventGetResponse>

    /**
     * Returns the raw Response, so a non-success status arrives as a value to check instead of as
     * an exception.
     */
    @GET("v0/club/{club_id}/event/{event_id}/details")
    suspend fun getEventDetails(
        @Path(value = "club_id", encoded = true)
        clubId: Long,
        @Path(value = "event_id", encoded = true)
        eventId: String,
    ): Response<ScheduleEventDetailResponse>


    @GET("v0/club/{club_id}/eventfilters")
    suspend fun getScheduleFilterOptions(
        @Path(value = "club_id", encoded = true)
        clubId: Long,
    ): Response<ScheduleFilterGetResponse>
}
