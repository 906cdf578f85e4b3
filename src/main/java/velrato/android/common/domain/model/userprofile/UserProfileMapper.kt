/*
 * Maps profile JSON models to UserProfile. The injected UserDetails tells whether the profile
 * belongs to the signed-in user. For that user, pro comes from the local details and the profile
 * is never marked private, while other users get the values from the JSON. The list path reuses
 * fromJsonModel for each element.
 */
package velrato.android.common.domain.model.userprofile

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel
import javax.inject.Inject

class UserProfileMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<UserProfileJsonModel, UserProfile> {

    /**
     * This is field-injected, so it must be set before fromJsonModel runs, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var userDetails: UserDetails

    override fun fromJsonModel(jsonModel: UserProfileJsonModel): UserProfile {
        val isCurrentUser = userDetails.getUserId() == jsonModel.userId

        with(jsonModel) {
            // For other users, pro is true only when the JSON value equals 1, so 0 or any other
            // number gives false. isPrivate is true only when privacyContact is false and the
            // profile is someone else's. For example, privacyContact false on one's own profile
            // still yields false.
            return UserProfile(
                userId = userId,
                isOnline = online,
                userDisplayname = userDisplayName,
                userAvatar = userAvatar,
                coverImageId = coverPhoto,
                pro = if (isCurrentUser) { userDetails.isPro() } else { jsonModel.pro == 1 },
                gender = gender,
                nrLikes = nrLikes,
                countryCode = country,
                city = city,
                totalKcal = totalKcal,
                totalMin = totalMin,
                totalKm = totalKm,
                fitnessPoints = fitnessPoints,
                userLiked = userLiked,
                userFollowing = userFollowing,
                isPrivate = !privacyContact && !isCurrentUser,
                nrFollowing = nrFollowing,
                nrFollowers = nrFollowers
            )
        }
    }

    override fun fromJsonModels(jsonModels: List<UserProfileJsonModel>): List<UserProfile> {
        return jsonModels.map { jsonModel ->
            fromJsonModel(jsonModel)
        }
    }
}
