/*
 * Inner "result" object of an upload response, holding a required filename string.
 */
package velrato.android.common.domain.api.image

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUploadResult(
    val filename: String
)
