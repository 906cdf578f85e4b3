/*
 * Holds the id returned by a put; the id may be null.
 */
package velrato.android.features.progress.domain.api.bodymetric.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BodyMetricPutResultJsonModel(
    val id: Long?
) {
}
