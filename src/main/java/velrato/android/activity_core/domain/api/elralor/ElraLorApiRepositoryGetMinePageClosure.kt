package velrato.android.activity_core.domain.api.elralor

import velrato.android.activity_core.domain.api.elralor.response.ElraLorGetResponse
import retrofit2.Response

// Loads one page of the user's own plan definitions; staff plans are excluded for users without coaching features.
internal class ElraLorApiRepositoryGetMinePageClosure(
    private val repository: ElraLorApiRepository,
    private val syncFrom: Long
) : suspend (Int, Int) -> Response<ElraLorGetResponse> {

    /**
     * Parameter order is (page, maxResults), but the client call takes maxResults before page, so
     * the arguments are swapped on purpose.
     */
    override suspend fun invoke(page: Int, maxResults: Int): Response<ElraLorGetResponse> {
        return repository.activityCoreApiClient.elraLorApiClient.getMine(
            syncFrom,
            maxResults,
            page,
            if (repository.userDetails.hasCoachingFeatures()) 0 else 1
        )
    }
}
