/*
 * Fetches a club's schedule events for a time range and maps them to ScheduleEvent models, picking
 * one of two backends by a club feature flag. getEventsInRange is the entry point: it calls
 * getEventJsonModels for the classic schedule or getFlexibleEventJsonModels for the flexible one,
 * then hands the raw JSON models to eventMapper. Both fetchers turn unsuccessful responses and
 * thrown errors into ApiResult.Error and rethrow only cancellation. The dependencies are
 * field-injected lateinit properties, so injection must finish before any method runs, or reading
 * a field throws.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleClassesRequestBody
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

@StabilityInferred(parameters = 0)
class ScheduleRetrieveInteractor @Inject constructor() {
    @Inject
    lateinit var scheduleRequester: ScheduleRequester

    @Inject
    lateinit var apiClient: FitnessApiClient

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var eventMapper: ScheduleEventMapper

    suspend fun getEventJsonModels(
        clubId: Long,
        start: Timestamp,
        end: Timestamp
    ): ApiResult<List<ScheduleEventJsonModelRetroFit>> {
        // Any failure, including a formatting error or a network exception, becomes
        // ApiResult.Error and is recorded; only cancellation is rethrown.
        return try {
            val startDate = DateFormatter.formatDate(
                start,
                DateFormatter.DateFormat._1970_01_01_SLASHED,
                false
            )
            val endDate = DateFormatter.formatDate(
                end,
                DateFormatter.DateFormat._1970_01_01_SLASHED,
                false
            )

            val response = scheduleRequester.retrofitApiClient.scheduleApiClient
                .getEventsInRange(clubId, startDate, endDate)
            if (response.isSuccessful) {
                // A missing body or null result list yields an empty success, not an error; an
                // event with deleted = 1 or hide_from_client_view = true is dropped.
                val events: List<ScheduleEventJsonModelRetroFit> =
                    response.body()?.result?.filter {
                        it.deleted == 0 && !it.hide_from_client_view
                    } ?: emptyList()
                ApiResult.Success(events)
            } else {
                // The HTTP status and error body are not kept, only this fixed message.
                ApiResult.Error(Exception("Error retrieving events"))
            }
        } catch (cancellation: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate; catching it below would report a
            // cancelled call as a failed request.
            throw cancellation
        } catch (throwable: Throwable) {
            Logger.recordException(throwable)
            ApiResult.Error(Exception(throwable))
        }
    }

    suspend fun getEventsInRange(
        clubId: Long,
        start: Timestamp,
        end: Timestamp
    ): ApiResult<List<ScheduleEvent?>?> {
        // The flag alone picks the endpoint, date format and mapper method; both branches return
        // the same result type.
        return when (clubFeatures.isFlexibleSchedule()) {

            false -> {
                // On failure the inner exception is replaced by a generic one, so callers can't
                // see the original cause; the else branch covers any other ApiResult subtype.
                when (val result = getEventJsonModels(clubId, start, end)) {
                    is ApiResult.Success -> ApiResult.Success(
                        eventMapper.fromEventListJsonModels(result.data)
                    )

                    is ApiResult.Error -> ApiResult.Error(Exception("Error retrieving events"))
                    else -> ApiResult.Error(Exception("Error retrieving events"))
                }
            }
            // Flexible
            true -> {
                // Passing true means flexible events reach the mapper already ordered by
                // datetime_start.
                when (val result =
                    getFlexibleEventJsonModels(clubId, start, end, true)) {
                    is ApiResult.Success -> ApiResult.Success(
                        eventMapper.fromFlexibleEventListJsonModels(result.data)
                    )

                    is ApiResult.Error -> ApiResult.Error(Exception("Error retrieving events"))
                    else -> ApiResult.Error(Exception("Error retrieving events"))
                }
            }
        }
    }

    suspend fun getFlexibleEventJsonModels(
        clubId: Long,
        start: Timestamp,
        end: Timestamp,
        sortByStartTime: Boolean
    ): ApiResult<List<FlexibleScheduleEventJsonModel>> {
        val struct: DateFormatter.DateFormat = DateFormatter.DateFormat._1970_01_01_HYPHENATED
        // These calls sit outside the try, so a formatting failure here is thrown to the caller
        // instead of becoming ApiResult.Error.
        val startDate = DateFormatter.formatDate(start, struct, false)
        val endDate = DateFormatter.formatDate(end, struct, false)

        return try {
            // The request asks only for the "group_class" type with hyphenated dates, unlike the
            // classic endpoint's slashed path dates.
            val response = apiClient.flexibleScheduleApiClient.getEvents(
                clubId, FlexibleScheduleClassesRequestBody(
                    "group_class",
                    startDate,
                    endDate,
                    false,
                    false
                )
            )

            if (response.isSuccessful) {
                ApiResult.Success(
                    (response.body()?.data ?: emptyList()).let {
                        if (sortByStartTime) {
                            // sortedBy returns a new list and is stable, so events with equal
                            // start times keep their response order.
                            it.sortedBy { item -> item.datetime_start }
                        } else {
                            it
                        }
                    }
                )
            } else {
                ApiResult.Error(Exception("Error retrieving events"))
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // Logged before wrapping, so the original throwable survives as the cause of the
            // returned Error.
            Logger.recordException(throwable)
            ApiResult.Error(Exception(throwable))
        }
    }
}
