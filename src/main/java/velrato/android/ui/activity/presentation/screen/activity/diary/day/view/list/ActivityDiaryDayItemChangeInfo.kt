package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Can carry more detailed information about what change occured to the item.
 */
class ActivityDiaryDayItemChangeInfo(val action: ChangeAction) : RecyclerView.ItemAnimator.ItemHolderInfo() {
    /**
     * The animator can read this to tell a selection change apart from a switch of action mode.
     */
    enum class ChangeAction {
        SELECTION_CHANGED,
        ENTER_ACTION_MODE_REORDER,
        ENTER_ACTION_MODE_SELECT,
        EXIT_ACTION_MODE
    }
}
