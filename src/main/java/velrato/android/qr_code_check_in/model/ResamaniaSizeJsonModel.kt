/*
 * Size settings model; width is required, while height and density have default values.
 */
package velrato.android.qr_code_check_in.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResamaniaSizeJsonModel(
    val width_percentage: Int,
    val height: String = "proportional",
    val density: String = "high"
)
