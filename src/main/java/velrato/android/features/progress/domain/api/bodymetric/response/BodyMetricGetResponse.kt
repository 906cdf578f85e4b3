/*
 * Holds a decoded body-metric GET reply: status code and message, result count, timestamp and a
 * nullable list of metric entries, behind the shared GET response interface.
 */
package velrato.android.features.progress.domain.api.bodymetric.response

import com.squareup.moshi.JsonClass

import velrato.android.features.progress.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class BodyMetricGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<BodyMetricJsonModel>?
) : BaseApiGetResponseV0<BodyMetricJsonModel>
