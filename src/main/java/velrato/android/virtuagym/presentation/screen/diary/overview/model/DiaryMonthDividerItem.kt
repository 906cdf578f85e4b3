/*
 * Diary row marking a month boundary, with a uniqueId of 0 and the MONTH_DIVIDER view type, so the
 * mapper's sort ranks it by view type among other zero-id rows.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp

@StabilityInferred(parameters = 0)
data class DiaryMonthDividerItem(
    override val timestamp: Timestamp,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false,
) : DiaryDayItem {
    override fun clearNewAdded() {
        isNewAdded = false
    }

    override val viewType = DiaryViewType.MONTH_DIVIDER
    override val uniqueId = 0L
}
