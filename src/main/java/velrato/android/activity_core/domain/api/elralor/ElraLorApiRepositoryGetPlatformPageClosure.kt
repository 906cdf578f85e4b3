/*
 * Wraps the platform listing call as a suspend (page, maxResults) function, with the repository
 * and sync start fixed when the closure is built.
 */
package velrato.android.activity_core.domain.api.elralor

import velrato.android.activity_core.domain.api.elralor.response.ElraLorGetResponse
import retrofit2.Response

// Loads one page of platform plan definitions with one filled day.
internal class ElraLorApiRepositoryGetPlatformPageClosure(
    private val repository: ElraLorApiRepository,
    private val syncFrom: Long
) : suspend (Int, Int) -> Response<ElraLorGetResponse> {

    override suspend fun invoke(page: Int, maxResults: Int): Response<ElraLorGetResponse> {
        // The closure receives page first, but getPlatform expects it last, after fill_days and
        // max_results.
        return repository.activityCoreApiClient.elraLorApiClient.getPlatform(
            syncFrom,
            1,
            maxResults,
            page
        )
    }
}
