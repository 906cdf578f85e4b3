/*
 * Models one result row of the explore search list: its header category, result type, up to three
 * nullable ids, display text and an image URL.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import androidx.annotation.StringRes
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.pro.huxsport.R

class ExploreSearchListResultItem(
    val headerType: ExploreSearchListHeaderItem.HeaderType,
    val itemType: ResultType,
    val primaryId: Long?,
    val secondaryId: Long?,
    val tertiaryId: Long?,
    val imageUrl: String,
    val title: String,
    val description: String,
    val subtitle: String,
    val expandable: Boolean
) : ListItem {
    /**
     * Each type pairs a string key, a display name resource and an analytics event name.
     */
    enum class ResultType(val technicalValue: String, @StringRes val nameResId: Int, val analyticsEventType: String) {
        /**
         * Fixed and flexible classes share name and analytics event and differ only by key.
         */
        FIXED_SCHEDULE_CLASS("class", R.string.class_single, "class"),
        FLEXIBLE_SCHEDULE_CLASS("flexible_class", R.string.class_single, "class"),
        VIDEO_WORKOUT_CLUB("video_workout_club", R.string.video_workout, "club_video"),
        VIDEO_WORKOUT_VOD("video", R.string.video, "vod_video"),
        ACTIVITY("activity", R.string.activity_single, "activity"),
        WORKOUT("workout", R.string.workout,"workout"),
        CHALLENGE("challenge", R.string.challenge, "challenge");

        companion object
    }

    /**
     * Results report view type 1, headers 0.
     */
    override val viewType get() = 1
    override val uniqueId get() = 0L
}
