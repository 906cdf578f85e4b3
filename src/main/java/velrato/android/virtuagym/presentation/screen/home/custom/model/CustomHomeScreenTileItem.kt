/*
 * Holds what one home screen tile shows and where it leads. The init block turns a null title,
 * image URL or route into an empty string, while color and subtitle stay nullable; enabled is the
 * only property that can change after construction.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import android.graphics.Color
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenAdapterViewType

/**
 * This item is displayed as a tile on the custom home screen.
 */
class CustomHomeScreenTileItem(
    title: String? = null,
    imageUrl: String? = null,
    color: String? = null,
    route: String? = null,
    subtitle: String? = null,
    showShadow: Boolean = false,
    textAlignment: TextAlignment = TextAlignment.CENTER,
    order: Int = 0
) : ListItem {

    enum class TextAlignment(val alignment: String) {
        LEFT("left"),
        RIGHT("right"),
        CENTER("center");

        companion object {

            /**
             * Case matters: "Left" or an empty string gives CENTER.
             */
            fun from(value: String): TextAlignment = when (value) {
                "left" -> LEFT
                "right" -> RIGHT
                else -> CENTER
            }
        }
    }

    val title: String
    val imageUrl: String
    val color: String?
    val route: String
    val subtitle: String?
    val showShadow: Boolean
    val textAlignment: TextAlignment
    var enabled = true
    val clickable = true
    val order: Int

    val clubFeatures = ClubFeatures()

    /**
     * With the custom home screen flag off, the border is always white; with it on, a stored code
     * such as ff8800 is parsed as #ff8800, and an unset code yields the bare string "#".
     */
    fun getBorderColor(): Int {
        if (VelratoAppBase.prefs.getBoolean("feature.enable_custom_homescreen", false)) {
            val hexCode = VelratoAppBase.prefs.getString("primary_club.homescreen_tile_border_color", "")
            return UIExtensionsUtils.parseColorOrDefault(0, "#$hexCode")
        }
        return Color.WHITE
    }

    override val viewType: Int get() {
        return CustomHomeScreenAdapterViewType.secondMaxViewType
    }

    /**
     * Every tile reports 0, the same id as the header item.
     */
    override val uniqueId: Long get() {
        return 0
    }

    /**
     * Runs after the initializers of enabled, clickable and clubFeatures above, and sets each
     * property declared without one.
     */
    init {
        this.title = title ?: ""
        this.imageUrl = imageUrl ?: ""
        this.route = route ?: ""
        this.color = color
        this.subtitle = subtitle
        this.showShadow = showShadow
        this.textAlignment = textAlignment
        this.order = order
    }
}
