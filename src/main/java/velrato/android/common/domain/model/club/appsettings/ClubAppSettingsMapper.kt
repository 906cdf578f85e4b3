/*
 * Converts the club settings JSON model into a ClubAppSettings domain object. fromJsonModel builds
 * the home screen settings inline from the nested JSON, filling a missing background color with
 * the default from CustomHomeScreenSettingsMapper. It also converts each navigation item JSON with
 * the club id taken from the outer model. Both injected fields are lateinit, so injection must
 * finish before any mapping call. fromJsonModels applies the same conversion to every element.
 */
package velrato.android.common.domain.model.club.appsettings

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper
import velrato.android.common.domain.model.club.navigationitem.NavigationItem
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper
import velrato.android.logging.Logger
import javax.inject.Inject

class ClubAppSettingsMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<ClubAppSettingsJsonModel, ClubAppSettings> {

    @Inject
    lateinit var navigationItemMapper: NavigationItemMapper

    /**
     * Used here only for its defaultBackgroundColor, so JSON-built and database-built settings
     * share one fallback color.
     */
    @Inject
    lateinit var customHomeScreenSettingsMapper: CustomHomeScreenSettingsMapper

    override fun fromJsonModel(jsonModel: ClubAppSettingsJsonModel): ClubAppSettings {
        // The club id comes from the outer model and is copied into both the home screen settings
        // and every navigation item.
        val clubId = jsonModel.clubId
        val customHomeScreenSettingsJsonModel = jsonModel.customHomeScreenSettings
        // A null background color in the JSON becomes the default; any non-null value, even an
        // empty string, is kept as is.
        val backgroundColor = customHomeScreenSettingsJsonModel.backgroundColor ?: customHomeScreenSettingsMapper.defaultBackgroundColor
        // Text alignment and item shape are required: if either is null in the JSON, the !! throws
        // and the whole mapping fails.
        val settings = CustomHomeScreenSettings(
            clubId = clubId,
            backgroundColor = backgroundColor,
            itemsPerRow = customHomeScreenSettingsJsonModel.itemsPerRow,
            horizontalTextAlignment = customHomeScreenSettingsJsonModel.horizontalTextAlignment!!,
            textShadowEnabled = customHomeScreenSettingsJsonModel.textShadowEnabled,
            shape = customHomeScreenSettingsJsonModel.homescreenItemsShape!!,
            headerBackgroundType = customHomeScreenSettingsJsonModel.headerBackgroundType,
            useBackgroundImage = customHomeScreenSettingsJsonModel.useBackgroundImage,
            backgroundImage = customHomeScreenSettingsJsonModel.backgroundImage,
            backgroundOverlayColor = customHomeScreenSettingsJsonModel.backgroundOverlayColor,
            backgroundOverlayOpacity = customHomeScreenSettingsJsonModel.backgroundOverlayOpacity,
            tileBorderColor = customHomeScreenSettingsJsonModel.homescreenTileBorderColor,
        )

        // Items whose visibility is not recognised are logged and dropped, so one bad item does
        // not discard the rest; any other exception still escapes.
        val navigationItems = jsonModel.navigationItems
            .mapNotNull { navigationItemJson ->
                try {
                    NavigationItemMapper.fromJsonModel2(navigationItemJson, clubId)
                } catch (exception: NavigationItem.Visibility.UnknownNavigationItemVisibility) {
                    Logger.recordException(exception)
                    null
                }
            }
            .toCollection(ArrayList())

        return ClubAppSettings(clubId, settings, navigationItems)
    }

    /**
     * Mapping stops at the first element that throws, so one malformed settings model fails the
     * entire list.
     */
    override fun fromJsonModels(jsonModels: List<ClubAppSettingsJsonModel>): List<ClubAppSettings> {
        return jsonModels.map { fromJsonModel(it) }
    }
}
