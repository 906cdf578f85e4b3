/*
 * Holds the list of type-and-id entries parsed from a mapping response.
 */
package velrato.android.common.domain.api.mapping.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MappingGetResponse(
    var result: List<MappingJsonObject>
)
