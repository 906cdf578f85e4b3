/*
 * Holds one club event as a diary row: the database values it was built from, two mutable display
 * flags, and derived values for view type, id and completion. It implements DiaryDayItem and
 * DoableDiaryItem, so the diary overview can handle it alongside other day items, and isDone is
 * worked out on each read rather than stored.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp

@StabilityInferred(parameters = 0)
class DiaryEventItem(
    override val timestamp: Timestamp,
    val eventId: String,
    val activityId: Int,
    val clubId: Long,
    val eventThumbnail: String?,
    val eventName: String?,
    val startTime: Timestamp,
    val endTime: Timestamp,
    val isDeleted: Boolean,
    val trainingSessionHasHeartRate: Boolean
) : DiaryDayItem, DoableDiaryItem {
    /**
     * Starts false and clearNewAdded resets it. Both flags are part of equals and hashCode, so
     * changing either one changes the item's equality and its hash.
     */
    override var isNewAdded: Boolean = false
    override var isFullGrid = true

    override val viewType: Int
        get() = DiaryViewType.DIARY_EVENT_ITEM

    /**
     * The id comes from activityId alone, which the mapper fills from the activity definition
     * column, not from eventId.
     */
    override val uniqueId: Long get() {
        return activityId.toLong()
    }

    /**
     * Read from the clock on every access: for an event ending at 18:00, the isAfter comparison
     * gives false at 17:59 and true once now passes 18:00, with no field changing.
     */
    override val isDone: Boolean get() {
        return Timestamp.Factory.now().isAfter(endTime)
    }

    /**
     * Combines every constructor value and both flags with the usual 31 multiplier, covering the
     * same fields that equals compares so equal items hash alike; a null string counts as 0.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + activityId
        result = 31 * result + clubId.hashCode()
        result = 31 * result + (eventThumbnail?.hashCode() ?: 0)
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + trainingSessionHasHeartRate.hashCode()
        result = 31 * result + isFullGrid.hashCode()
        result = 31 * result + isNewAdded.hashCode()
        return result
    }

    override fun clearNewAdded() {
        isNewAdded = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryEventItem) return false

        if (timestamp != other.timestamp) return false
        if (eventId != other.eventId) return false
        if (activityId != other.activityId) return false
        if (clubId != other.clubId) return false
        if (eventThumbnail != other.eventThumbnail) return false
        if (eventName != other.eventName) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (isDeleted != other.isDeleted) return false
        if (trainingSessionHasHeartRate != other.trainingSessionHasHeartRate) return false
        if (isFullGrid != other.isFullGrid) return false
        return isNewAdded == other.isNewAdded
    }

    override fun toString(): String {
        return "DiaryEventItem(" +
                "timestamp=$timestamp, " +
                "eventId=$eventId, " +
                "activityId=$activityId, " +
                "clubId=$clubId, " +
                "eventThumbnail=$eventThumbnail, " +
                "eventName=$eventName, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "isDeleted=$isDeleted, " +
                "trainingSessionHasHeartRate=$trainingSessionHasHeartRate, " +
                "isFullGrid=$isFullGrid, " +
                "isNewAdded=$isNewAdded" +
                ")"
    }
}
