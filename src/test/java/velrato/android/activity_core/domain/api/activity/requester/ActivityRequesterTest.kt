/*
 * Runs getNextPage against a requester whose first page is full (500 items, with 500 as the first
 * field) and whose later pages fail. The failure comes once as a thrown IOException and once as an
 * HTTP 500 response. Either way the call must throw rather than return a partial list.
 */
package velrato.android.activity_core.domain.api.activity.requester

import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.activity_core.domain.api.activity.response.ActivityGetResponse
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ActivityRequesterTest {

    /** A full first page, then a page that fails (no connection, or a server error): the download fails instead of ending as if complete. */
    @Test
    fun aFailedLaterPageFailsTheDownload() {
        // Each failure is a lambda, so it is raised inside fetchActivities only when a later page
        // is requested.
        val failures = listOf<() -> Response<ActivityGetResponse>>({ throw IOException("connection reset") }, { Response.error(500, "".toResponseBody()) })
        for (failure in failures) {
            val requester = object : ActivityRequester() {
                // Page 1 is full, so paging goes on to page 2, where the failure comes.
                override suspend fun fetchActivities(page: Int): Response<ActivityGetResponse> = if (page > 1) failure() else
                    Response.success(ActivityGetResponse(500, List(500) { ActivityJsonModel(it + 1L, 0, 1, 0, 0L, null, null, null, 5001L, 7L) }))
            }
            // getNextPage suspends, so runBlocking runs it inside assertThrows; Exception::class
            // accepts either failure's exception type.
            assertThrows(Exception::class.java) { runBlocking { requester.getNextPage(mutableListOf(), 1) } }
        }
    }
}
