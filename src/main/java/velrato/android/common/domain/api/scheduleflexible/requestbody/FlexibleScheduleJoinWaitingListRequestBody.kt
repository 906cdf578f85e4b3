/*
 * Request body holding a single member_id integer, handled by
 * FlexibleScheduleJoinWaitingListRequestBodyJsonAdapter.
 */
package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
public data class FlexibleScheduleJoinWaitingListRequestBody(
    val member_id: Int,
) : JsonModel
