/*
 * Holds one content banner as it appears in the API JSON, mapping snake_case keys onto camelCase
 * properties.
 */
package velrato.android.common.domain.api.banner.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Every property has a default, so the generated adapter can fill keys missing from the payload.
 * The validity bounds default to null rather than 0, which keeps an absent bound distinct from a
 * zero value.
 */
@JsonClass(generateAdapter = true)
data class BannerJsonModel(
    @Json(name = "id") var id: Long = 0,
    @Json(name = "title") var title: String = "",
    @Json(name = "image") var image: String = "",
    @Json(name = "link") var link: String = "",
    @Json(name = "app_link") var appLink: String = "",
    @Json(name = "app_link_data") var appLinkData: String = "",
    @Json(name = "valid_from") var validFrom: Long? = null,
    @Json(name = "valid_till") var validTill: Long? = null,
    @Json(name = "club_id") var clubId: Long = 0,
    @Json(name = "target") var target: Int = 0,
    @Json(name = "deleted") var deleted: Int = 0,
    @Json(name = "timestamp_edit") var timestampEdit: Long = 0,
    @Json(name = "timestamp_created") var timestampCreated: Long = 0
) : JsonModel
