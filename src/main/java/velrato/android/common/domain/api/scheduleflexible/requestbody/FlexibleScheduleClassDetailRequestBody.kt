/*
 * Request body holding one required integer, participant_id, and implementing JsonModel.
 */
package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class FlexibleScheduleClassDetailRequestBody(
    val participant_id: Int
) : JsonModel
