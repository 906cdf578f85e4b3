/*
 * Fetches the signed-in user's profile through the profile repository, then loads one page of that
 * user's social updates through the Retrofit social-update client and maps the JSON models to
 * domain objects. retrieveSocialUpdates loads the first page, and retrieveNextPageOfSocialUpdates
 * can be called again with a later offset for paging. All injected fields must be set before
 * either call.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.socialupdate.client.SocialUpdateApiClient
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/** Retrieves the SocialUpdates of a UserProfile. */
public class UserProfileRetrieveInteractor @Inject constructor() {

    public class Result(userProfile: UserProfile, public val socialUpdates: List<SocialUpdate>)

    @Inject
    public lateinit var userDetails: UserDetails
    @Inject
    public lateinit var retrofitApiClient: RetrofitApiClient
    @Inject
    public lateinit var socialUpdateMapper: SocialUpdateMapper
    @Inject
    public lateinit var userProfileApiRepository: UserProfileApiRepository

    // Failures are logged and yield an empty list.
    public suspend fun retrieveNextPageOfSocialUpdates(currentUserProfile: UserProfile?, offset: Int): List<SocialUpdate> {
        return try {
            // Requests at most 30 updates of the YOU content type for the given user in the user's
            // club, starting at offset.
            val userSocialUpdatesResponse = retrofitApiClient.socialUpdateApiClient.getUserSocialUpdates(
                currentUserProfile!!.userId,
                clubId = userDetails.clubId,
                type = SocialUpdateApiClient.ContentType.YOU.id,
                limit = 30,
                offset = offset)
            // A null profile, body or result throws here and is handled by the catch below.
            socialUpdateMapper.fromJsonModels(userSocialUpdatesResponse.body()!!.result!!)
        }
        catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops; only other failures are
            // swallowed.
            if (e is CancellationException) throw e
            Logger.recordException(e)
            emptyList()
        }
    }

    public suspend fun retrieveSocialUpdates(): Result {
        // Any ApiResult other than Success leaves the profile null.
        val currentUserProfile = (userProfileApiRepository.getUserProfile(userDetails.userId, userDetails.clubId) as? ApiResult.Success)?.data
        val socialUpdates = retrieveNextPageOfSocialUpdates(currentUserProfile, 1)
        return Result(currentUserProfile!!, socialUpdates)
    }

    internal companion object {
        const val INITIAL_OFFSET = 0
    }
}
