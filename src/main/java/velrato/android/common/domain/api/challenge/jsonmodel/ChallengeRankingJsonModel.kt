/*
 * Holds seven fields of a ranking row; only user_displayname is nullable, so the other six are
 * required when read.
 */
package velrato.android.common.domain.api.challenge.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeRankingJsonModel(
    var user_displayname: String?,
    var user_id: Long,
    var user_avatar: String,
    var unit: String,
    var in_progress: Boolean,
    var dif_since_start: String,
    var ranking: Long
)
