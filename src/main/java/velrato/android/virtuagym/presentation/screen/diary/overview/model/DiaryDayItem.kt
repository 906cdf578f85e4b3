/*
 * Contract for diary list items: a day timestamp, a mutable full-grid flag and a clearable
 * new-added flag.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

interface DiaryDayItem : ListItem {

    val timestamp: Timestamp

    var isFullGrid: Boolean

    val isNewAdded: Boolean

    fun clearNewAdded()
}
