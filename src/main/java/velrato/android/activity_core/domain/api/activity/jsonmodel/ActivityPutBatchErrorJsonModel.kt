/*
 * Data class of two nullable strings, both defaulting to null; the annotation asks Moshi to
 * generate its JSON adapter.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class ActivityPutBatchErrorJsonModel(
    var client_id: String? = null,
    var error: String? = null
): JsonModel
