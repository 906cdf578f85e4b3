/*
 * Describes the club header row at the top of the custom home screen: its logo URL, background
 * kind and background value, reported to the adapter under maxViewType.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenAdapterViewType

class CustomHomeScreenHeaderItem : ListItem {

    val logoUrl: String
    val backgroundType: BackgroundType
    val backgroundValue: String?

    val clubFeatures = ClubFeatures()

    override val viewType: Int get() {
        return CustomHomeScreenAdapterViewType.maxViewType

    }

    /**
     * Every header reports 0, so this id does not tell one header from another.
     */
    override val uniqueId: Long get() {
        return 0
    }

    enum class BackgroundType(val type: String) {
        COLOR("color"),
        IMAGE("image"),
        NONE("");

        companion object {
            fun fromType(backgroundType: String): BackgroundType {
                // Matching is exact; an unknown string such as "gradient" falls back to COLOR,
                // while "" matches NONE.
                return values().find { it.type == backgroundType }
                        ?: COLOR
            }
        }
    }

    constructor(logoUrl: String, backgroundValue: String?, type: BackgroundType) {
        this.logoUrl = logoUrl
        this.backgroundType = type
        this.backgroundValue = backgroundValue
    }

    constructor() {
        this.logoUrl = ""
        this.backgroundValue = null
        this.backgroundType = BackgroundType.NONE
    }
}
