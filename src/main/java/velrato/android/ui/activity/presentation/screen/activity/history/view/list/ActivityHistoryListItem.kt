package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem

class ActivityHistoryListItem(
    val historyItem: ActivityHistoryItem
) {
    // True if this activity is the first on a new day and we should show a date header.
    var showDateHeader: Boolean? = null

    // Label to show in the date header
    val label: String by lazy { DateFormatter.formatRelativeOrDate(historyItem.timestamp, includeYear = true) }
}
