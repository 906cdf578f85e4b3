package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

@StabilityInferred(parameters = 0)
class ChallengeUpdatesRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var socialUpdateMapper: SocialUpdateMapper

    /**
     * Any failure but a cancellation, including a null body or null result, is logged and turns
     * into an empty list, so callers see no exception other than their own cancellation.
     */
    suspend fun retrieveUpdates(challengeRemoteId: Long, page: Int): MutableList<StreamItem> {
        return try {
            val response = retrofitApiClient.socialUpdateApiClient.getChallengeSocialUpdates(
                challengeRemoteId = challengeRemoteId,
                itemsPerPage = PER_PAGE_COUNT,
                page = page
            )
            // A missing body or result fails here and ends up logged below
            val items = socialUpdateMapper.fromJsonModels(response.body()!!.result!!).map { streamData ->
                StreamItem(streamData)
            }.toMutableList()
            items
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            Logger.recordException(throwable)
            // An empty list is also what an exhausted page returns, so callers cannot tell an
            // error from no more data.
            mutableListOf()
        }
    }

    companion object {
        /**
         * Fixed page size sent as itemsPerPage; page 2 covers items 31 to 60.
         */
        private const val PER_PAGE_COUNT = 30
    }
}
