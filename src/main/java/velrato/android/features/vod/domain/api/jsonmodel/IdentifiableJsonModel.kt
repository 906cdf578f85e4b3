package velrato.android.features.vod.domain.api.jsonmodel

import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * A video-on-demand API model that the API names by a numeric ID (categories, instructors,
 * equipment ...), so lists of them can be sorted and joined by that ID.
 */
interface IdentifiableJsonModel : JsonModel {
    val ID: Int
}
