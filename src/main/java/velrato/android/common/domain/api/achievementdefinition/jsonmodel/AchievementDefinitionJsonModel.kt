/*
 * Holds one achievement definition read from JSON: six fields that must be present and non-null,
 * and three optional string fields. Every property is a var, so it can change after parsing.
 */
package velrato.android.common.domain.api.achievementdefinition.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class AchievementDefinitionJsonModel(
    var id: String,
    var name: String,
    var url_id: String,
    var thumb: String,
    var hidden: Int,
    var points: Int,
    var type: String?,
    var achieved_message: String?,
    var hint: String?
) : JsonModel
