/*
 * Holds a decoded body-metric PUT reply, which consists of a single required result object.
 */
package velrato.android.features.progress.domain.api.bodymetric.response

import com.squareup.moshi.JsonClass

import velrato.android.features.progress.domain.api.bodymetric.jsonmodel.BodyMetricPutResultJsonModel

@JsonClass(generateAdapter = true)
data class BodyMetricPutResponse(
    var result: BodyMetricPutResultJsonModel
)
