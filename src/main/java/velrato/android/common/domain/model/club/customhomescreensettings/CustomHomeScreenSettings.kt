package velrato.android.common.domain.model.club.customhomescreensettings

import java.io.Serializable

/**
 * How a club styles the app's home screen: background (colour or image with an overlay), the
 * grid of items (per row, shape, border colour) and their text.
 */
data class CustomHomeScreenSettings(
    val clubId: Long,
    val backgroundColor: String?,
    val itemsPerRow: Int,
    val horizontalTextAlignment: String,
    val textShadowEnabled: Boolean,
    val shape: String,
    val headerBackgroundType: String?,
    val useBackgroundImage: Boolean,
    val backgroundImage: String?,
    val backgroundOverlayColor: String?,
    val backgroundOverlayOpacity: Float?,
    val tileBorderColor: String?,
) : Serializable {

    /** The shape of the home screen items. */
    val itemsShape: String
        get() = shape
}
