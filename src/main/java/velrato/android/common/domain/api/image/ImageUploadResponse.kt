/*
 * Top-level JSON response of an image upload, holding a required "result" object.
 */
package velrato.android.common.domain.api.image

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUploadResponse(
    val result: ImageUploadResult
)
