/*
 * Holds one entry of a batch delete request, which Moshi turns into JSON through its paired
 * adapter.
 */
package velrato.android.activity_core.domain.api.activity.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ActivityJsonBatchDeleteActivity (
    @Suppress("PropertyName") var activity_instance_id: Long,
    @Suppress("PropertyName") var client_id: String,
    @Suppress("PropertyName") var user_id: Long
) : JsonModel
