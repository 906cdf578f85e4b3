/*
 * Fetches social updates and sends likes through the social update client. Each method wraps
 * exactly one client call in a helper inherited from V0ApiRepository, picked by the result it
 * needs: a list, a single item, or Unit. The client and mapper are field-injected after
 * construction, and getMapper hands the injected mapper to the base class.
 */
package velrato.android.common.domain.api.socialupdate

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import javax.inject.Inject

class SocialUpdateApiRepository @Inject constructor() : V0ApiRepository<SocialUpdateJsonModel, SocialUpdate>() {

    /**
     * Because this is lateinit, any call made before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var socialUpdateMapper: SocialUpdateMapper

    suspend fun getChallengeSocialUpdates(challengeId: Long, maxResults: Int, page: Int): ApiResult<List<SocialUpdate>> = executeAndMapList {
        retrofitApiClient.socialUpdateApiClient.getChallengeSocialUpdates(challengeId, maxResults, page)
    }

    suspend fun getCoachSocialUpdates(clubId: Long, coachMemberId: Long, maxResults: Int, page: Int): ApiResult<List<SocialUpdate>> = executeAndMapList {
        retrofitApiClient.socialUpdateApiClient.getCoachSocialUpdates(clubId, coachMemberId, maxResults, page)
    }

    override fun getMapper(): Mapper.JsonModelMapper<SocialUpdateJsonModel, SocialUpdate> = socialUpdateMapper

    /**
     * Unlike the list getters, this one goes through executeAndMapListToSingleResult so that it
     * yields one SocialUpdate rather than a list.
     */
    suspend fun getSocialUpdate(id: Long): ApiResult<SocialUpdate> = executeAndMapListToSingleResult {
        retrofitApiClient.socialUpdateApiClient.getSocialUpdate(id)
    }

    suspend fun getUserSocialUpdates(userId: Int, clubId: Long, contentTypeId: String, maxResults: Int, page: Int): ApiResult<List<SocialUpdate>> = executeAndMapList {
        retrofitApiClient.socialUpdateApiClient.getUserSocialUpdates(userId, clubId, contentTypeId, maxResults, page)
    }

    /**
     * The like value is sent wrapped in a LikeRequestBody, and the call reports only success or
     * failure as ApiResult<Unit>.
     */
    suspend fun likeMessage(id: Int, value: Int): ApiResult<Unit> = executeApiCallVoid {
        retrofitApiClient.socialUpdateApiClient.likeMessage(id, LikeRequestBody(value))
    }

    suspend fun likeSocialUpdate(id: Int, value: Int): ApiResult<Unit> = executeApiCallVoid {
        retrofitApiClient.socialUpdateApiClient.likeSocialUpdate(id, LikeRequestBody(value))
    }
}
