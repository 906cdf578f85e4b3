/*
 * Data holder for a schedule category: a GUID and a display name.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleCategoryJsonModel(
    val category_guid: String,
    val name: String
)
