/*
 * Defines the fixed set of four calendar actions. Each one pairs a technical name with the icon
 * and description resources that the adapter reads when binding a row.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter

import velrato.android.virtuagym.pro.huxsport.R

enum class CalendarActionsOptionItem(
    val technicalName: String,
    val iconResId: Int,
    val descriptionResId: Int
) {
    MARK_AS_DONE("mark_as_done", R.drawable.ic_check, R.string.mark_as_done),
    MOVE("move", R.drawable.ic_calendar, R.string.menu_move),
    DUPLICATE("duplicate", R.drawable.ic_duplicate, R.string.menu_duplicate),
    DELETE("delete", R.drawable.ic_delete, R.string.menu_delete)
}
