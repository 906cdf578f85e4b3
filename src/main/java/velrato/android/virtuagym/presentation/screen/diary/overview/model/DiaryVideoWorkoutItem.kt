/*
 * A single video workout entry in the diary day list, built from one activity row and shown with
 * the VIDEO_WORKOUT view type. isFullGrid and isNewAdded are its only mutable fields.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import java.io.Serializable

data class DiaryVideoWorkoutItem(
    val contentType: VideoWorkoutContentType,
    val hasMenuActions: Boolean,
    override val timestamp: Timestamp,
    val thumbUrl: String?,
    val name: String,
    override val isDone: Boolean,
    val calories: Int,
    val duration: Duration,
    val videoId: Long,
    val videoActivityLocalId: Long,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false,
    val hasHeartRateSession: Boolean,
) : DiaryDayItem, DoableDiaryItem, Serializable {

    /**
     * Identity comes from the activity's local row id, not from videoId, so two entries of the
     * same video still get different ids when their local ids differ.
     */
    override val uniqueId: Long
        get() = videoActivityLocalId

    /**
     * Only lowers the flag. Raising it again means writing isNewAdded directly.
     */
    override fun clearNewAdded() {
        isNewAdded = false
    }

    override val viewType: Int
        get() = DiaryViewType.VIDEO_WORKOUT
}
