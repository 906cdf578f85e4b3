/*
 * Declares the Retrofit endpoints for a club's flexible schedule. They cover searching events,
 * loading filters and single event details, paging through a member's booked events, joining or
 * cancelling an event, and joining or leaving its waiting list. Each method is a suspend function
 * that returns a Retrofit Response, so callers see the HTTP status and error body as well as the
 * parsed body type. Every path is scoped by a club id. All path and query values are marked
 * encoded, so Retrofit inserts them as given without percent-encoding them.
 */
package velrato.android.common.domain.api.scheduleflexible.client

import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleClassesRequestBody
import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleJoinEventRequestBody
import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleJoinWaitingListRequestBody
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleBookedEventsGetResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleEventCancelDeleteResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleEventDetailGetResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleEventRangePostResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleFilterGetResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleJoinEventPutResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleJoinWaitingListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FlexibleScheduleApiClient {

    /**
     * The search criteria travel in the JSON request body rather than in query parameters, which
     * is why this read uses POST.
     */
    @POST("private/v3/clubs/{club_id}/schedule/events/search")
    suspend fun getEvents(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Body body: FlexibleScheduleClassesRequestBody
    ): Response<FlexibleScheduleEventRangePostResponse>

    /**
     * hasEventConnection is sent as an integer query value rather than a boolean, so the caller
     * supplies the number itself.
     */
    @GET("private/v3/clubs/{club_id}/schedule/event_filters")
    suspend fun getFilters(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Query(value = "has_event_connection", encoded = true) hasEventConnection: Int,
        @Query(value = "category_type", encoded = true) categoryType: String
    ): Response<FlexibleScheduleFilterGetResponse>

    @GET("private/v3/clubs/{club_id}/schedule/events/{event_id}")
    suspend fun getEventDetail(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "event_id", encoded = true) eventId: String
    ): Response<FlexibleScheduleEventDetailGetResponse>

    /**
     * Results are paged: batch_size sets the page length and page selects which page, while
     * sync_from is a Long passed straight through as a query value.
     */
    @GET("private/v3/clubs/{club_id}/schedule/members/{member_id}/events")
    suspend fun getBookedEvents(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "member_id", encoded = true) memberId: Long,
        @Query(value = "batch_size", encoded = true) batchSize: Int,
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "category_type", encoded = true) categoryType: String
    ): Response<FlexibleScheduleBookedEventsGetResponse>

    @PUT("private/v3/clubs/{club_id}/schedule/events/{event_id}/participants")
    suspend fun joinEvent(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "event_id", encoded = true) eventId: String,
        @Body body: FlexibleScheduleJoinEventRequestBody
    ): Response<FlexibleScheduleJoinEventPutResponse>

    /**
     * Here the member id is a String, while getBookedEvents takes it as a Long, so callers convert
     * it before calling.
     */
    @DELETE("private/v3/clubs/{club_id}/schedule/events/{event_id}/participant/{member_id}")
    suspend fun cancelEvent(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "event_id", encoded = true) eventId: String,
        @Path(value = "member_id", encoded = true) memberId: String
    ): Response<FlexibleScheduleEventCancelDeleteResponse>

    @POST("private/v3/clubs/{club_id}/schedule/events/{event_id}/waiting-list")
    suspend fun joinWaitingList(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "event_id", encoded = true) eventId: String,
        @Body body: FlexibleScheduleJoinWaitingListRequestBody
    ): Response<FlexibleScheduleJoinWaitingListResponse>

    @DELETE("private/v3/clubs/{club_id}/schedule/events/{event_id}/waiting-list/members/{member_id}")
    suspend fun leaveWaitingList(
        @Path(value = "member_id", encoded = true) memberId: Int,
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "event_id", encoded = true) eventId: String
    ): Response<FlexibleScheduleEventCancelDeleteResponse>
}
