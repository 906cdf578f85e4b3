/*
 * A pagination status with an optional next_page string and an optional results_remaining count
 * that defaults to null.
 */
package velrato.android.networking.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationStatusJsonModel(
        var next_page: String?,
        var results_remaining: Int? = null)
