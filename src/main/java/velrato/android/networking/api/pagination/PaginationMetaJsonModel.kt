/*
 * Holds paging metadata read from JSON: total_results, page and per_page, each a required Int.
 */
package velrato.android.networking.api.pagination

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationMetaJsonModel(
        var total_results: Int,
        var page: Int,
        var per_page: Int)
