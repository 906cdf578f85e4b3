/*
 * Represents one challenge as read from JSON. Each property name is used as its JSON key, so the
 * snake_case names must match the payload, and any key the payload lacks falls back to the listed
 * default.
 */
package velrato.android.virtuagym.domain.model.challenge

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Only number_of_participants is nullable, so an absent count stays null instead of reading as
 * zero participants.
 */
@JsonClass(generateAdapter = true)
data class ChallengeJsonModel(
    var challenge_id: Long = 0L,
    var name: String = "",
    var goal_value: Double = 0.0,
    var descr: String = "",
    var summary: String = "",
    var unit: String = "",
    var unit_type: String = "",
    var reward_image: String = "",
    var reward_name: String = "",
    var thumb: String = "",
    var is_private: Int = 0,
    var type: String = "",
    var start_timestamp: Int = 0,
    var is_combined_progress: Boolean = false,
    var progress_value: Double = 0.0,
    var progress_perc: Int = 0,
    var joined: Boolean = false,
    var end_timestamp: Int = 0,
    var recurring_time: Int = 0,
    var clubId: Int = 0,
    var number_of_participants: Int? = null,
    var is_personal: Boolean = false,
    var is_pro_only: Int = 0,
    var activity_ids: List<Int> = listOf()
) : JsonModel
