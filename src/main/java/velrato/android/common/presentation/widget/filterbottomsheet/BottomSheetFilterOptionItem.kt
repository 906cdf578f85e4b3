/*
 * Describes one filter option: its id, display name, optional image id with a fallback drawable,
 * optional guid and a mutable selected flag.
 */
package velrato.android.common.presentation.widget.filterbottomsheet

import androidx.annotation.DrawableRes
import velrato.android.virtuagym.pro.huxsport.R

/**
 * selected is in the primary constructor, so changing it changes equals and hashCode.
 */
data class BottomSheetFilterOptionItem(
    val uniqueId: Long,
    val imageId: String?,
    @DrawableRes val imageFallbackResId: Int?,
    val name: String,
    var selected: Boolean,
    val guid: String? = null
) {

    /**
     * Uses ic_gender_neutral as the image fallback.
     */
    constructor(uniqueId: Long, imageId: String?, name: String, selected: Boolean) : this(
        uniqueId = uniqueId,
        imageId = imageId,
        imageFallbackResId = R.drawable.ic_gender_neutral,
        name = name,
        selected = selected
    )

    /**
     * Has no image and no fallback.
     */
    constructor(uniqueId: Long, name: String, selected: Boolean = false, guid: String? = null) : this(
        uniqueId = uniqueId,
        imageId = null,
        imageFallbackResId = null,
        name = name,
        selected = selected,
        guid = guid
    )

    // Falls back to the unique id when no guid is set
    val resolvedGuid: String = guid?.takeIf { it.isNotBlank() } ?: uniqueId.toString()
}
