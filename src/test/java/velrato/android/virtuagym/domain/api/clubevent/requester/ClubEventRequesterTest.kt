/*
 * Runs the requester's paging loop against an in-memory fetchPage that returns events changed at
 * or after the requested timestamp, at most pageSize of them.
 */
package velrato.android.virtuagym.domain.api.clubevent.requester

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import velrato.android.virtuagym.domain.api.clubevent.jsonmodel.ClubEventJsonModel
import velrato.android.virtuagym.domain.api.clubevent.response.ClubEventGetResponse
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper

@RunWith(RobolectricTestRunner::class)
class ClubEventRequesterTest {

    /** A full page of three bookings changed in the same second, as the API pages them (changed at or after sync_from): each is loaded once. */
    @Test
    fun aFullPageOfOneChangeTimeLoadsEachEventOnce() {
        // All three events share the same timestamp_edit, so a further page asked from the last
        // edit time would return the same three again.
        val events = listOf("71", "72", "73").map { ClubEventJsonModel(it, 1L, 5L, 9L, 1_700_000_000L, 1_700_003_600L, 0, 1_700_000_000_000L) }
        val requester = object : ClubEventRequester() {
            override suspend fun fetchPage(ownerId: Long, timestamp: Long, pageSize: Int): Response<ClubEventGetResponse> {
                val page = events.filter { it.timestamp_edit >= timestamp }.take(pageSize)
                return Response.success(ClubEventGetResponse(200, "", page.size.toLong(), 0L, page))
            }
        }.apply { mapper = ClubEventMapper() }

        // The first page returns all three, a full page; the result must hold each id once and in
        // order, not the repeats that a further page would add.
        val loaded = runBlocking { requester.loadAllPages(ArrayList(), 5L, 3, 0L) }

        assertEquals(listOf("71", "72", "73"), loaded.map { it.eventId })
    }
}
