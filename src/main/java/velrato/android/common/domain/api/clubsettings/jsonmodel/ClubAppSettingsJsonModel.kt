/*
 * Moshi JSON model of club app settings: the club id, home screen settings and navigation items.
 * Every property has a default, so an instance can be built without arguments.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class ClubAppSettingsJsonModel(
    @Json(name = "club_id") var clubId: Long = 0L,
    @Json(name = "custom_homescreen_settings") var customHomeScreenSettings: CustomHomeScreenSettingsJsonModel = CustomHomeScreenSettingsJsonModel(),
    @Json(name = "navigation_items") var navigationItems: List<NavigationItemJsonModel> = listOf(),
) : JsonModel
