/*
 * Carries a batch-delete result: the successes strings, empty by default, and an optional errors
 * object, null by default.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ActivityDeleteBatchJsonModel(
    var successes: List<String> = emptyList(),
    var errors: ActivityDeleteBatchErrorJsonModel? = null
) : JsonModel
