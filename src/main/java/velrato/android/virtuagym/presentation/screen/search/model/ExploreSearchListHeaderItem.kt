/*
 * Models a header row of the explore search list, tagged with a category whose technicalValue
 * holds its string key.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem

class ExploreSearchListHeaderItem(
    val title: String,
    val subtitle: String?,
    val expandable: Boolean,
    val type: HeaderType
) : ListItem {
    enum class HeaderType(val technicalValue: String) {
        RECENT("recent"),
        CLASS("class"),
        VIDEO_WORKOUT_CLUB("video_workout_club"),
        VIDEO_WORKOUT_VOD("video"),
        ACTIVITY("activity"),
        WORKOUT("workout"),
        CHALLENGE("challenge");
    }

    /**
     * View type 0 separates headers from result rows, which report 1.
     */
    override val viewType get() = 0
    override val uniqueId get() = 0L
}
