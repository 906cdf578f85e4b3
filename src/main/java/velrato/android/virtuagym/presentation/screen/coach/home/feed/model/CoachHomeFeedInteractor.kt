/*
 * Fetches one page of the coach's social updates from the API and wraps each mapped update in a
 * StreamItem. It also forwards a club-scoped count to the client repository. Its dependencies are
 * field-injected, so they must be set before either method runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.model

import velrato.android.common.VelratoAppBase
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Class that is used to fetch the coach's social updates as stream items.
 */
@StabilityInferred(parameters = 0)
class CoachHomeFeedInteractor @Inject constructor() {

    companion object {
        /**
         * Sent as max, so each request asks for at most ten updates.
         */
        private const val PAGE_SIZE = 10
    }

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var socialUpdateMapper: SocialUpdateMapper

    /**
     * The offset is passed to the API as since; the caller decides how to advance it between
     * pages.
     */
    suspend fun retrieveNextPageOfUserStreamItems(offset: Int): List<StreamItem> {
        return try {
            // The member id comes from shared preferences and falls back to 0 when it is not
            // stored.
            val response = retrofitApiClient.socialUpdateApiClient.getCoachSocialUpdates(
                club_id = userDetails.clubId,
                member_id = VelratoAppBase.prefs.sharedPreferences.getLong("member.member_id", 0L),
                max = PAGE_SIZE,
                since = offset
            )

            // A missing body or result throws here, and that error is caught below and turned into
            // an empty list.
            socialUpdateMapper.fromJsonModels(response.body()!!.result!!).map {
                StreamItem(it)
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates instead of
            // being swallowed as an empty page.
            throw ex
        } catch (ex: Throwable) {
            // Every other failure is logged and yields an empty list, so a failed fetch looks the
            // same to the caller as a feed with no more items.
            Logger.recordException(ex)
            emptyList()
        }
    }

    /** The number of coach clients stored for the user's club. */
    suspend fun sumCaltaDorForClub(): Int = CoachClientRepository.sumCaltaDorForClub(userDetails.clubId)
}
