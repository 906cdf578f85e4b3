/*
 * Diary list item with view type EMPTY_ITEM, holding only a timestamp and the two mutable flags.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp

data class DiaryEmptyItem(
    override val timestamp: Timestamp,
    override var isFullGrid: Boolean = false,
    override var isNewAdded: Boolean = false,
) : DiaryDayItem {
    override val viewType: Int
        get() = DiaryViewType.EMPTY_ITEM

    /**
     * Only this call resets the flag after construction, since nothing here sets it back to true.
     */
    override fun clearNewAdded() {
        isNewAdded = false
    }

    /**
     * Every instance reports the same id, whatever its timestamp.
     */
    override val uniqueId: Long
        get() = 0L
}
