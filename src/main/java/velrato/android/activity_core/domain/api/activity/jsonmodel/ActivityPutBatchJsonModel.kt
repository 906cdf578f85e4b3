/*
 * Pairs a list of activity entries with a list of error entries, both empty by default, serialized
 * through a Moshi-generated adapter.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ActivityPutBatchJsonModel(
        var activities: List<ActivityPutBatchActivityJsonModel> = listOf(),
        var errors: List<ActivityPutBatchErrorJsonModel> = listOf()
) : JsonModel
