/*
 * Marks the start of a day in the diary list, keyed by its timestamp and always full-width.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp

@StabilityInferred(parameters = 0)
class DiaryHeaderItem(override val timestamp: Timestamp) : DiaryDayItem {
    override var isFullGrid = true
    override var isNewAdded = false

    override val viewType: Int
        get() = DiaryViewType.HEADER

    /**
     * Not part of equals, hashCode or toString, so toggling it leaves the header equal to one
     * built from the same timestamp and flags.
     */
    var collapsed = false

    /**
     * A constant zero, shared by every header regardless of its day.
     */
    override val uniqueId: Long get() {
        return 0L
    }

    override fun clearNewAdded() {
        isNewAdded = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryHeaderItem) return false
        if (timestamp != other.timestamp) return false
        if (isFullGrid != other.isFullGrid) return false
        if (isNewAdded != other.isNewAdded) return false
        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + isFullGrid.hashCode()
        result = 31 * result + isNewAdded.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiaryHeaderItem(timestamp=$timestamp, isFullGrid=$isFullGrid, isNewAdded=$isNewAdded)"
    }
}
