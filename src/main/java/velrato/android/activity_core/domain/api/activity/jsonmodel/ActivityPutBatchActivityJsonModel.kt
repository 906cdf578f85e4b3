/*
 * Both constructor parameters have defaults, so the generated adapter can build it when either
 * JSON key is absent.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ActivityPutBatchActivityJsonModel(
    var act_inst_id : Long = 0,
    var client_id: String = ""
): JsonModel
