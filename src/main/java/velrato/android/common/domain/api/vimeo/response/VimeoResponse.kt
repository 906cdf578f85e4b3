/*
 * Moshi model of the oEmbed reply; both fields are nullable with null defaults, and the repository
 * reads only title.
 */
package velrato.android.common.domain.api.vimeo.response

import com.squareup.moshi.Json

data class VimeoResponse(
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String? = null,
    @Json(name = "title")
    val title: String? = null
)
