/*
 * Describes one image by its string value and its width and height, with defaults that let Moshi
 * build it when fields are missing.
 */
package velrato.android.common.domain.api.message.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ImageJsonModel(
    var image: String = "",
    var width: Int = 0,
    var height: Int = 0
) : JsonModel, Serializable
