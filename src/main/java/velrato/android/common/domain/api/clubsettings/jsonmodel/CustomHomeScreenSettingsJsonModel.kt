/*
 * Holds the home screen settings read from JSON as a Moshi-annotated data class. Each mutable
 * property is tied to a snake_case key, and any key the JSON leaves out falls back to 0, false or
 * null. Conversion runs through a generated adapter rather than through reflection on this class.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

/**
 * generateAdapter = true pairs this class with CustomHomeScreenSettingsJsonModelJsonAdapter, so a
 * renamed property, key or default must be kept in step there.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class CustomHomeScreenSettingsJsonModel(
    @com.squareup.moshi.Json(name = "items_per_row") var itemsPerRow: Int = 0,
    @com.squareup.moshi.Json(name = "header_background_type") var headerBackgroundType: String? = null,
    @com.squareup.moshi.Json(name = "use_background_image") var useBackgroundImage: Boolean = false,
    @com.squareup.moshi.Json(name = "background_color") var backgroundColor: String? = null,
    @com.squareup.moshi.Json(name = "background_image") var backgroundImage: String? = null,
    @com.squareup.moshi.Json(name = "background_overlay_color") var backgroundOverlayColor: String? = null,
    @com.squareup.moshi.Json(name = "background_overlay_opacity") var backgroundOverlayOpacity: Float? = null,
    @com.squareup.moshi.Json(name = "horizontal_text_alignment") var horizontalTextAlignment: String? = null,
    @com.squareup.moshi.Json(name = "text_shadow_enabled") var textShadowEnabled: Boolean = false,
    @com.squareup.moshi.Json(name = "homescreen_items_shape") var homescreenItemsShape: String? = null,
    @com.squareup.moshi.Json(name = "homescreen_tile_border_color") var homescreenTileBorderColor: String? = null
) : velrato.android.common.data.api.jsonModel.JsonModel
