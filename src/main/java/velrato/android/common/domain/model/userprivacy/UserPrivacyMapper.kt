/*
 * Turns privacy JSON models into UserPrivacy objects. The single and list paths both go through
 * toUserPrivacy, so the field mapping lives in one place.
 */
package velrato.android.common.domain.model.userprivacy

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import velrato.android.common.domain.api.userprivacy.requestbody.UserPrivacyRequestBody
import javax.inject.Inject

class UserPrivacyMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<UserPrivacyJsonModel, UserPrivacy>, Mapper.JsonRequestBodyMapper<UserPrivacyRequestBody, UserPrivacy> {

    override fun fromJsonModel(jsonModel: UserPrivacyJsonModel): UserPrivacy {
        return toUserPrivacy(jsonModel as UserPrivacyJsonModel)
    }

    override fun fromJsonModels(jsonModels: List<UserPrivacyJsonModel>): List<UserPrivacy> {
        return jsonModels.map { jsonModel ->
            toUserPrivacy(jsonModel as UserPrivacyJsonModel)
        }
    }

    /**
     * Passes the nine values by position, so their order must match the UserPrivacy constructor.
     * Because every parameter is a String, swapping two of them would still compile and silently
     * mix up settings.
     */
    fun toUserPrivacy(jsonModel: UserPrivacyJsonModel): UserPrivacy {
        with(jsonModel) {
            return UserPrivacy(visibleName, canSendMessagesAndBuddyInvites, viewProfile, viewProgressPictures, viewNutrition,
                viewProgressAndChallenges, viewFollowersAndFollowing, viewExercises, visibleOnLeaderboard)
        }
    }
}
