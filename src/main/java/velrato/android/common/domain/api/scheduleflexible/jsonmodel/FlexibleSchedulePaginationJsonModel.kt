/*
 * Carries the pagination fields total_results and page as two required, mutable integers.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexibleSchedulePaginationJsonModel(
    var total_results: Int,
    var page: Int
)
