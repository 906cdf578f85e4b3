/*
 * Declares the navigation item record that is exchanged as JSON. Each property carries the
 * snake_case key it maps to, and every property has a default, so a key the JSON lacks falls back
 * to 0, false or null.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * generateAdapter = true makes Moshi use a generated adapter instead of reflection. Renaming a
 * property or a key must stay in step with that adapter's options table and branches.
 */
@JsonClass(generateAdapter = true)
data class NavigationItemJsonModel(
    @Json(name = "navigation_item_id") var navigationItemId: Long = 0,
    @Json(name = "home_screen_visible") var homeScreenVisible: Boolean = false,
    @Json(name = "home_screen_label") var homeScreenLabel: String? = null,
    @Json(name = "home_screen_order") var homeScreenOrder: Int = 0,
    @Json(name = "home_screen_picture_android") var homeScreenPictureAndroid: String? = null,
    @Json(name = "home_screen_picture_ios") var homeScreenPictureIos: String? = null,
    @Json(name = "item_background_color") var itemBackgroundColor: String? = null,
    @Json(name = "pro_only") var proOnly: Int = 0,
    @Json(name = "ios_link") var iosLink: String? = null,
    @Json(name = "android_link") var androidLink: String? = null,
    @Json(name = "web_link_authentication_method") var webLinkAuthenticationMethod: String? = null,
    @Json(name = "deleted") var deleted: Int = 0,
) : JsonModel
