/*
 * Fetches and saves the current user's privacy settings through Retrofit as a V0ApiRepository.
 * Both calls run their network work inside the base class's executeApiCall helpers, which produce
 * the ApiResult. Reads unwrap the response body down to a UserPrivacyJsonModel and map it to the
 * domain UserPrivacy. Writes copy each domain field into a new json model, wrap it in a request
 * body and discard the reply.
 */
package velrato.android.common.domain.api.userprivacy

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.userprivacy.client.UserPrivacyApiClient
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import velrato.android.common.domain.api.userprivacy.requestbody.UserPrivacyRequestBody
import velrato.android.common.domain.api.userprivacy.response.UserPrivacyApiResponse
import velrato.android.common.domain.api.userprivacy.response.UserPrivacySettings
import velrato.android.common.domain.model.userprivacy.UserPrivacy
import velrato.android.common.domain.model.userprivacy.UserPrivacyMapper
import javax.inject.Inject
import retrofit2.Response

class UserPrivacyApiRepository @Inject constructor() :
	V0ApiRepository<UserPrivacyJsonModel, UserPrivacy>() {

	/**
	 * Both lateinit fields are filled by field injection and must be set before any call, or
	 * access throws UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var retrofitApiClient: RetrofitApiClient

	@Inject
	lateinit var userPrivacyMapper: UserPrivacyMapper

	override fun getMapper(): Mapper.JsonModelMapper<UserPrivacyJsonModel, UserPrivacy> {
		return userPrivacyMapper
	}

	/**
	 * A failed HTTP status turns into a VirtuagymApiException carrying the raw status message.
	 */
	suspend fun getPrivacySettings(): ApiResult<UserPrivacy> {
		return executeApiCall {
			val apiClient: UserPrivacyApiClient = retrofitApiClient.clubSettingsApiClient.value
			val response: Response<UserPrivacyApiResponse> = apiClient.getPrivacySettings()

			if (response.raw().isSuccessful) {
				// Each !! throws a NullPointerException if the body, its result or the nested
				// settings are absent, even on a successful status.
				val result: UserPrivacySettings = response.body()!!.result!!
				val userPrivacyJsonModel: UserPrivacyJsonModel = result.userPrivacySettings!!
				return@executeApiCall userPrivacyMapper.toUserPrivacy(userPrivacyJsonModel)
			} else {
				throw VirtuagymApiException(response.raw().message, null)
			}
		}
	}

	suspend fun sendPrivacySettings(userPrivacy: UserPrivacy): ApiResult<Unit> {
		return executeApiCallVoid {
			val apiClient: UserPrivacyApiClient = retrofitApiClient.clubSettingsApiClient.value
			// Only the nine fields copied below are set, and every other property keeps its
			// UserPrivacyJsonModel default.
			val jsonModel = UserPrivacyJsonModel()
			jsonModel.visibleName = userPrivacy.visibleName
			jsonModel.canSendMessagesAndBuddyInvites = userPrivacy.canSendMessagesAndBuddyInvites
			jsonModel.viewProfile = userPrivacy.viewProfile
			jsonModel.viewProgressPictures = userPrivacy.viewProgressPictures
			jsonModel.viewNutrition = userPrivacy.viewNutrition
			jsonModel.viewProgressAndChallenges = userPrivacy.viewProgressAndChallenges
			jsonModel.viewFollowersAndFollowing = userPrivacy.viewFollowersAndFollowing
			jsonModel.viewExercises = userPrivacy.viewExercises
			jsonModel.visibleOnLeaderboard = userPrivacy.visibleOnLeaderboard

			val requestBody = UserPrivacyRequestBody(jsonModel)

			// The reply is not inspected, and executeApiCallVoid yields Unit.
			apiClient.sendPrivacySettings(requestBody)
		}
	}

}
