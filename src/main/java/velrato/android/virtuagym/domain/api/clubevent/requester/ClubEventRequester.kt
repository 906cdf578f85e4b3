package velrato.android.virtuagym.domain.api.clubevent.requester

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.mapResponseList
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.api.clubevent.response.ClubEventGetResponse
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import retrofit2.Response
import javax.inject.Inject

open class ClubEventRequester @Inject constructor() {

    @Inject lateinit var mapper: ClubEventMapper
    @Inject lateinit var apiClient: FitnessApiClient

    /**
     * Fetches one page of club events for the owner changed after the timestamp. The two trailing
     * nulls leave the user and club filters unset, which the coach-client subclass fills in.
     */
    open suspend fun fetchPage(ownerId: Long, timestamp: Long, pageSize: Int): Response<ClubEventGetResponse> {
        return apiClient.clubEventApiClient.get(
            ownerId,
            pageSize,
            timestamp,
            null,
            null
        )
    }

    // Keeps requesting pages as long as the last one was full and brought new events, continuing
    // from its last event.
    suspend fun loadAllPages(list: MutableList<ClubEvent>, ownerId: Long, pageSize: Int, timestamp: Long): List<ClubEvent> {
        val response = fetchPage(ownerId, timestamp, pageSize)
        val pageEvents = response.mapResponseList(mapper)
        // The next page starts at the last event's modified time, so events sharing that exact
        // time come back again; only those not loaded yet are added.
        val newEvents = pageEvents.filterNot { it in list }
        list.addAll(newEvents)
        // A page shorter than pageSize, including an empty one, ends the recursion and returns the
        // accumulated list, as does a full page that brought nothing new.
        return if (pageEvents.size == pageSize && newEvents.isNotEmpty()) {
            // A full final page costs one more request that returns short or only known events.
            loadAllPages(list, ownerId, pageSize, pageEvents.last().modified.timeInMillis)
        } else {
            list
        }
    }

    open fun getSyncTimestamp(): Timestamp {
        return SyncTimestampTracker.getTimestamp(SyncTimestampTracker.Options.BOOKED_CLUB_EVENT)
    }

    companion object
}
