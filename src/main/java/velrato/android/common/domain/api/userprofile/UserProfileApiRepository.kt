/*
 * Wraps the user-profile HTTP endpoints in suspend calls that return ApiResult values. Each method
 * takes the UserProfileApiClient from the injected RetrofitApiClient, calls one endpoint inside a
 * helper inherited from V0ApiRepository, and returns either a UserProfile or Unit. Both fields are
 * lateinit, so injection must fill them before any method runs.
 */
package velrato.android.common.domain.api.userprofile

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.api.userprofile.client.UserProfileApiClient
import velrato.android.common.domain.api.userprofile.jsonmodel.FollowRequestBody
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.domain.model.userprofile.UserProfileMapper
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class UserProfileApiRepository @Inject constructor() : V0ApiRepository<UserProfileJsonModel, UserProfile>() {
    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var userProfileMapper: UserProfileMapper

    /**
     * Supplies the injected mapper to the base repository, which is typed from
     * UserProfileJsonModel to UserProfile.
     */
    override fun getMapper(): Mapper.JsonModelMapper<UserProfileJsonModel, UserProfile> {
        return userProfileMapper
    }

    /**
     * The profile is read while acting as the club given by clubId.
     */
    suspend fun getUserProfile(userId: Int, clubId: Long): ApiResult<UserProfile> = executeAndMapSingleResult {
        (retrofitApiClient.achievementApiClient.value as UserProfileApiClient).getUserProfile(userId, clubId)
    }

    /**
     * Follow and like return no body, so executeApiCallVoid gives ApiResult<Unit>.
     */
    suspend fun followUser(userId: Int, clubId: Long, followBody: FollowRequestBody): ApiResult<Unit> = executeApiCallVoid {
        (retrofitApiClient.achievementApiClient.value as UserProfileApiClient).followUser(userId, clubId, followBody)
    }

    suspend fun likeUser(userId: Int, likeBody: LikeRequestBody): ApiResult<Unit> = executeApiCallVoid {
        (retrofitApiClient.achievementApiClient.value as UserProfileApiClient).likeUser(userId, likeBody)
    }
}
