package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp

/**
 * The view type is fixed to MONTH_DIVIDER. Because uniqueId is always 0, sorting places it among
 * other id-0 items only by view type.
 */
@StabilityInferred(parameters = 0)
data class DiaryMonthDividerItem(
    override val timestamp: Timestamp,
    private var isFullGrid: Boolean = true,
    private var isNewAdded: Boolean = false,
) : DiaryDayItem {

    override fun isFullGrid(): Boolean = isFullGrid

    override fun setFullGrid(fullGrid: Boolean) {
        isFullGrid = fullGrid
    }

    override fun isNewAdded() = isNewAdded

    /**
     * Only clears the flag; nothing here sets it back to true.
     */
    override fun clearNewAdded() {
        isNewAdded = false
    }

    override val viewType = DiaryViewType.MONTH_DIVIDER
    override val uniqueId = 0L
}
