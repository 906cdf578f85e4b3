/*
 * Moshi model of the body metric definitions response, holding a status code and message, a result
 * count, a timestamp and a nullable list of definitions.
 */
package velrato.android.features.progress.domain.api.bodymetricdefinition.response

import com.squareup.moshi.JsonClass
import velrato.android.features.progress.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

/**
 * Moshi code generation expects this class to have an adapter named
 * BodyMetricDefinitionGetResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class BodyMetricDefinitionGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<BodyMetricDefinitionJsonModel>?,
) : BaseApiGetResponseV0<BodyMetricDefinitionJsonModel>
