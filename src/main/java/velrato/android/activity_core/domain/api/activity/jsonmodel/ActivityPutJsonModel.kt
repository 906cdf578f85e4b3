/*
 * Carries a single act_inst_id, defaulting to 0, as a Moshi model with a generated adapter.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class ActivityPutJsonModel(
        var act_inst_id: Long = 0
) : JsonModel
