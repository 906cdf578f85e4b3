package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.presentation.adapter.ListItem

/**
 * The item that closes the diary list, after the last loaded day.
 */
class DiaryCalenderEndItem : ListItem {

    override fun getViewType(): Int = DiaryViewType.CALENDAR_END

    /**
     * There is one end item in a list, so a fixed id serves.
     */
    override fun getUniqueId(): Long = DiaryViewType.CALENDAR_END.toLong()
}
