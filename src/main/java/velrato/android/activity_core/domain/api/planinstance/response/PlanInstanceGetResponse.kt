/*
 * Holds the decoded body of the plan instance GET call. The four status fields are required, while
 * the result list may be null when the server sends none.
 */
package velrato.android.activity_core.domain.api.planinstance.response

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.api.planinstance.jsonmodel.PlanInstanceJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

/**
 * The generateAdapter flag has Moshi use a generated adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class PlanInstanceGetResponse(
        override var statuscode: Int,
        override var statusmessage: String,
        override var result_count: Long,
        override var timestamp: Long,
        override var result: List<PlanInstanceJsonModel>?
) : BaseApiGetResponseV0<PlanInstanceJsonModel>
