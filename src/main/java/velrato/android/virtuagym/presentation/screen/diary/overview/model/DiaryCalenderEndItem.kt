package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.presentation.adapter.ListItem

/**
 * The item that closes the diary list, after the last loaded day.
 */
class DiaryCalenderEndItem : ListItem {

    override val viewType: Int get() = DiaryViewType.CALENDAR_END

    /**
     * There is one end item in a list, so a fixed id serves.
     */
    override val uniqueId: Long get() = DiaryViewType.CALENDAR_END.toLong()
}
