/*
 * Fetches a club's schedule event details and joins, leaves or cancels events through one of two
 * backends. Most event calls route on guid length: a guid of exactly 24 characters goes to the
 * flexible schedule client on apiClient. Other guids go to the older endpoints, through
 * commonApiClient or the Rx-based scheduleRequester. Unsuccessful HTTP responses are mostly turned
 * into null or an empty list instead of being thrown, and some are also logged or passed to a
 * callback. The four injected fields must be set by injection before any method runs, because
 * reading a lateinit field earlier throws.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleJoinEventRequestBody
import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleJoinWaitingListRequestBody
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJoinEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleEventCancelDeleteResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleJoinWaitingListResponse
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.virtuagym.domain.api.schedule.request.ScheduleEventJoinWaitinglistApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.request.ScheduleEventLeaveApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.request.ScheduleEventLeaveWaitinglistApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.requestbody.ScheduleEventJoinRequestBody
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJoin
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper
import javax.inject.Inject

/**
 * Compatible with the old API, and with our new flexible schedule API
 */
class ScheduleEventRetrieveInteractor @Inject constructor() {
    /**
     * Runs the old-API waiting-list requests and cancelEventWithReason, and returns Rx singles,
     * not Retrofit responses.
     */
    @Suppress("LateinitUsage") // Triggered after injection
    @Inject
    lateinit var scheduleRequester: ScheduleRequester

    /**
     * Converts both the old and the flexible JSON shapes into ScheduleEvent inside
     * getEventDetails; joinFlexibleEvent calls the static toScheduleEventJoins on
     * ScheduleEventMapper, not this instance.
     */
    @Suppress("LateinitUsage") // Triggered after injection
    @Inject
    lateinit var scheduleEventMapper: ScheduleEventMapper

    /**
     * Its flexibleScheduleApiClient serves every 24-character guid path, and also
     * cancelFlexibleEvent, which does no length check.
     */
    @Suppress("LateinitUsage") // Triggered after injection
    @Inject
    lateinit var apiClient: FitnessApiClient

    /**
     * Only getEventDetailJsonModel uses this client.
     */
    @Suppress("LateinitUsage") // Triggered after injection
    @Inject
    lateinit var commonApiClient: RetrofitApiClient

    /**
     * Gives the body's data on a successful status, and null on a failed status or a missing body.
     * Nothing here catches exceptions, so anything the call throws reaches the caller.
     */
    suspend fun getFlexibleEventDetailJsonModel(clubId: Long, eventGuid: String): FlexibleScheduleEventJsonModel? {
        val eventDetailResponse = apiClient.flexibleScheduleApiClient.getEventDetail(clubId, eventGuid)
        return if (eventDetailResponse.isSuccessful) {
            return eventDetailResponse.body()?.data
        } else {
            null
        }
    }

    /**
     * A successful response is expected to carry a body: body()!! throws NullPointerException when
     * it is absent, rather than returning null.
     */
    suspend fun getEventDetailJsonModel(clubId: Long, eventGuid: String): ScheduleEventJsonModelRetroFit? {
        val scheduleEventJsonModelResponse = commonApiClient.scheduleApiClient.getEventDetails(clubId, eventGuid)
        return if (scheduleEventJsonModelResponse.isSuccessful) {
            scheduleEventJsonModelResponse.body()!!.result
        } else {
            null
        }
    }

    /**
     * Routes on guid length: exactly 24 characters uses the flexible schedule API, any other
     * length the older settings endpoint. A failed old-API call returns null, and so does this
     * function.
     */
    suspend fun getEventDetails(clubId: Long, eventGuid: String): ScheduleEvent? {
        // Flexible schedule events are identified by a guid of 24 characters
        if (eventGuid.length != 24) {
            val scheduleEventJsonModelResponse = getEventDetailJsonModel(clubId, eventGuid)
            return scheduleEventJsonModelResponse?.let { scheduleEventMapper.fromEventListJsonModel(it) }
        } else {
            val flexibleEventDetailResponse = getFlexibleEventDetailJsonModel(clubId, eventGuid)
            // The flexible mapper works on lists, so the single model is wrapped and the first
            // mapped result is taken; first() throws NoSuchElementException if the mapped list
            // comes back empty.
            return flexibleEventDetailResponse?.let { flexibleScheduleEventJsonModel ->
                scheduleEventMapper.fromFlexibleEventListJsonModels(listOf(flexibleScheduleEventJsonModel)).first()
            }
        }
    }

    /**
     * An empty result can mean three things: an exception that was logged here, a failed status
     * already reported through the callback, or a booking list that was truly empty.
     */
    suspend fun joinFlexibleEvent(
        participantId: Int,
        clubId: Long,
        callback: (String) -> Unit,
        eventGuid: String
    ): List<ScheduleEventJoin> {
        // Catching Exception here covers network errors thrown by joinFlexibleEventJsonModels and
        // any failure during mapping.
        return try {
            val bookingResponses = joinFlexibleEventJsonModels(participantId, clubId, callback, eventGuid)
            ScheduleEventMapper.toScheduleEventJoins(bookingResponses)
        } catch (e: Exception) {
            Logger.recordException(e)
            emptyList()
        }
    }

    /**
     * The callback gets the HTTP reason phrase only when the status is unsuccessful, and is never
     * called on success. A successful response with no body or no bookings yields an empty list,
     * and thrown exceptions are left to the caller.
     */
    suspend fun joinFlexibleEventJsonModels(
        participantId: Int,
        clubId: Long,
        callback: (String) -> Unit,
        eventGuid: String
    ): List<FlexibleScheduleEventJoinEventJsonModel> {
        val joinEventResponse = apiClient.flexibleScheduleApiClient.joinEvent(
            clubId,
            eventGuid,
            FlexibleScheduleJoinEventRequestBody(participantId)
        )

        return if (joinEventResponse.isSuccessful) {
            return joinEventResponse.body()?.bookings ?: emptyList()
        } else {
            // Puts the guid, participant, club and server reason phrase into one message so the
            // recorded entry identifies the failed booking.
            val errorMessage =
                "Error joining flexible schedule event. Guid: " + eventGuid + ", participantId: " + participantId + ", clubId: " + clubId + ", apiErrorMessage: " + joinEventResponse.raw().message
            // The Throwable is only recorded and never thrown, so execution goes on to the
            // callback and the empty result.
            Logger.recordException(Throwable(errorMessage))
            callback(joinEventResponse.raw().message)
            emptyList()
        }
    }

    /**
     * participantId is used only on the flexible path; the old path sends
     * ScheduleEventJoinRequestBody(null) and identifies the booking by guid and club alone.
     */
    suspend fun joinWaitinglist(eventGuid: String, clubId: Long, participantId: Int): FlexibleScheduleJoinWaitingListResponse? {
        // Same 24-character split as getEventDetails. On the old API a failed request yields null.
        return if (eventGuid.length != 24) {
            // applySchedulers is applied before await, which suspends until the single emits. The
            // explicit nullable type on map lets onErrorReturn emit null. The old statusMessage
            // and statusCode are copied into the flexible response type, so both paths return the
            // same class.
            RxJavaExtensionsUtils.await(
                RxJavaExtensionsUtils.applySchedulers(
                    scheduleRequester.executeApiRequest(
                        ScheduleEventJoinWaitinglistApiRequestPut(
                            eventGuid,
                            clubId,
                            ScheduleEventJoinRequestBody(null)
                        )
                    )
                )
                    .map<FlexibleScheduleJoinWaitingListResponse?> { FlexibleScheduleJoinWaitingListResponse(it.statusMessage, it.statusCode) }
                    .onErrorReturn { null }
            )
        } else {
            // Unlike the old path, exceptions from this call are not caught and propagate to the
            // caller.
            val joinWaitingListResponse = apiClient.flexibleScheduleApiClient.joinWaitingList(
                clubId,
                eventGuid,
                FlexibleScheduleJoinWaitingListRequestBody(participantId)
            )

            return if (joinWaitingListResponse.isSuccessful) {
                return joinWaitingListResponse.body()
            } else {
                null
            }
        }
    }

    /**
     * Mirrors joinWaitinglist: the old path ignores participantId, reuses the empty join body and
     * copies statusMessage and statusCode into FlexibleScheduleEventCancelDeleteResponse.
     */
    suspend fun leaveWaitinglist(eventGuid: String, clubId: Long, participantId: Int): FlexibleScheduleEventCancelDeleteResponse? {
        // On the old API a failed request yields null, as on the flexible one.
        return if (eventGuid.length != 24) {
            RxJavaExtensionsUtils.await(
                RxJavaExtensionsUtils.applySchedulers(
                    scheduleRequester.executeApiRequest(
                        ScheduleEventLeaveWaitinglistApiRequestPut(
                            eventGuid,
                            clubId,
                            ScheduleEventJoinRequestBody(null)
                        )
                    )
                ).map<FlexibleScheduleEventCancelDeleteResponse?> { FlexibleScheduleEventCancelDeleteResponse(it.statusMessage, it.statusCode) }
                    .onErrorReturn { null }
            )
        } else {
            // Arguments here run participantId, clubId, eventGuid, which is a different order from
            // joinWaitingList's clubId, eventGuid, body.
            val leaveWaitingListResponse = apiClient.flexibleScheduleApiClient.leaveWaitingList(participantId, clubId, eventGuid)
            return if (leaveWaitingListResponse.isSuccessful) {
                return leaveWaitingListResponse.body()
            } else {
                null
            }
        }
    }

    /**
     * The single Int holds either the body's status_code on success or the HTTP status on failure,
     * so a 404 response returns 404. Any exception returns null, including the
     * NullPointerException from body()!! when a successful response has no body.
     */
    suspend fun cancelFlexibleEvent(clubId: Long, eventGuid: String, cancelReason: String): Int? {
        return try {
            val cancelEventResponse = apiClient.flexibleScheduleApiClient.cancelEvent(clubId, eventGuid, cancelReason)
            if (cancelEventResponse.isSuccessful) {
                cancelEventResponse.body()!!.status_code
            } else {
                cancelEventResponse.raw().code
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Leaves an event of the older schedule API with the picked cancel reason (the leave request
     * carries it in its body); the caller checks the response code and subscribes.
     */
    fun cancelEventWithReason(clubId: Long, eventGuid: String, reason: String): rx.Single<ApiResponse> =
        scheduleRequester.executeApiRequest(
            ScheduleEventLeaveApiRequestPut(eventGuid, clubId, ScheduleEventJoinRequestBody(reason))
        )
}
