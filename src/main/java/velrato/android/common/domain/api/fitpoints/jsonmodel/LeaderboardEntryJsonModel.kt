/*
 * Holds three integers and two strings; the Moshi generated adapter uses the snake_case property
 * names unchanged as JSON keys.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class LeaderboardEntryJsonModel(
    val user_id: Int,
    val total_score: Int,
    val rank: Int,
    val avatar: String,
    val display_name: String
) : JsonModel
