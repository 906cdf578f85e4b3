package velrato.android.virtuagym.domain.model.challenge

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import javax.inject.Inject
import kotlin.math.max

/**
 * This mapper converts wire models into Challenge. It turns integer flags into booleans and clamps
 * the participant count.
 */
class ChallengeMapper @Inject constructor(): Mapper.JsonModelMapper {
    companion object {
        @JvmStatic
        fun toChallenge(jsonModel: ChallengeJsonModel): Challenge {
            return Challenge(
                challenge_id = jsonModel.challenge_id,
                name = jsonModel.name,
                goal_value = jsonModel.goal_value,
                descr = jsonModel.descr,
                summary = jsonModel.summary,
                unit = jsonModel.unit,
                unit_type = jsonModel.unit_type,
                reward_image = jsonModel.reward_image,
                reward_name = jsonModel.reward_name,
                thumb = jsonModel.thumb,
                is_private = jsonModel.is_private == 1,
                type = jsonModel.type,
                start_timestamp = jsonModel.start_timestamp,
                is_combined_progress = jsonModel.is_combined_progress,
                progress_value = jsonModel.progress_value,
                progress_perc = jsonModel.progress_perc,
                joined = jsonModel.joined,
                end_timestamp = jsonModel.end_timestamp,
                recurring_time = jsonModel.recurring_time,
                clubId = jsonModel.clubId,
                number_of_participants = max(0, jsonModel.number_of_participants ?: 0),
                is_personal = jsonModel.is_personal,
                is_pro_only = jsonModel.is_pro_only == 1,
                activity_ids = jsonModel.activity_ids
            )
        }
    }


    override fun fromJsonModel(activityJsonModel: JsonModel): Any {
        // Any JsonModel that is not a ChallengeJsonModel throws ClassCastException here.
        return toChallenge(activityJsonModel as ChallengeJsonModel)
    }

    override fun fromJsonModels(jsonModels: List<JsonModel>): List<Challenge> {
        // One wrong element fails the whole list with ClassCastException. An empty input gives an
        // empty list.
        return jsonModels.map { toChallenge(it as ChallengeJsonModel) }
    }
}
