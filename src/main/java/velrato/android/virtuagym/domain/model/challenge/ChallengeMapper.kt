/*
 * Turns ChallengeJsonModel objects from the JSON layer into Challenge domain objects field by
 * field, through one static conversion that both interface methods call. Most values are copied as
 * they are. The two integer flags become booleans, and the participant count is forced to a
 * non-negative number.
 */
package velrato.android.virtuagym.domain.model.challenge

import velrato.android.common.data.Mapper
import javax.inject.Inject
import kotlin.math.max

class ChallengeMapper @Inject constructor(): Mapper.JsonModelMapper<ChallengeJsonModel, Challenge> {
    companion object {
        @JvmStatic
        fun toChallenge(jsonModel: ChallengeJsonModel): Challenge {
            return Challenge(
                remoteId = jsonModel.challenge_id,
                name = jsonModel.name,
                goalValue = jsonModel.goal_value,
                description = jsonModel.descr,
                summary = jsonModel.summary,
                unit = jsonModel.unit,
                unitType = jsonModel.unit_type,
                rewardImage = jsonModel.reward_image,
                rewardName = jsonModel.reward_name,
                thumb = jsonModel.thumb,
                isPrivate = jsonModel.is_private == 1,
                type = jsonModel.type,
                startTimestamp = jsonModel.start_timestamp,
                isCombinedProgress = jsonModel.is_combined_progress,
                progressValue = jsonModel.progress_value,
                progressPerc = jsonModel.progress_perc,
                joined = jsonModel.joined,
                endTimestamp = jsonModel.end_timestamp,
                recurringTime = jsonModel.recurring_time,
                clubId = jsonModel.clubId,
                numberOfParticipants = max(0, jsonModel.number_of_participants ?: 0),
                isPersonal = jsonModel.is_personal,
                isProOnly = jsonModel.is_pro_only == 1,
                activityIds = jsonModel.activity_ids
            )
        }
    }


    override fun fromJsonModel(activityJsonModel: ChallengeJsonModel): Challenge {
        return toChallenge(activityJsonModel)
    }

    /**
     * Keeps the input order and gives one Challenge per model.
     */
    override fun fromJsonModels(jsonModels: List<ChallengeJsonModel>): List<Challenge> {
        // An empty input gives an empty list.
        return jsonModels.map { toChallenge(it) }
    }
}
