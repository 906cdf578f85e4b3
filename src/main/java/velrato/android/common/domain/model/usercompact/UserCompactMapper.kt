/*
 * Converts user compact JSON models into UserCompact objects, one at a time or as a list, copying
 * the display name and avatar into name and imageId unchanged.
 */
package velrato.android.common.domain.model.usercompact

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel
import javax.inject.Inject

class UserCompactMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<UserCompactJsonModel, UserCompact> {
    override fun fromJsonModel(jsonModel: UserCompactJsonModel): UserCompact {
        with(jsonModel as UserCompactJsonModel) {
            return UserCompact(userId, online, userDisplayName, userAvatar)
        }
    }

    /**
     * Builds each element inline instead of calling fromJsonModel, so a change to the field
     * mapping must be made in both places.
     */
    override fun fromJsonModels(jsonModels: List<UserCompactJsonModel>): List<UserCompact> {
        return jsonModels.map { jsonModel ->
            with(jsonModel as UserCompactJsonModel) {
                UserCompact(userId, online, userDisplayName, userAvatar)
            }
        }
    }
}
