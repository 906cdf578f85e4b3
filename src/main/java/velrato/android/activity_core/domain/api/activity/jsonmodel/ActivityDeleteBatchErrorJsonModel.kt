/*
 * Holds the two string lists of a batch-delete error, no_permission_to_delete and
 * nothing_to_remove, each empty by default.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ActivityDeleteBatchErrorJsonModel(
    var no_permission_to_delete: List<String> = emptyList(),
    var nothing_to_remove: List<String> = emptyList()
) : JsonModel
