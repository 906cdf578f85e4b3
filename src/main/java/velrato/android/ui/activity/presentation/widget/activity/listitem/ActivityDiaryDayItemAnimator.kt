package velrato.android.ui.activity.presentation.widget.activity.listitem

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayItemChangeInfo
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayItemChangeInfo.ChangeAction

// In order to have item change animations (for example for selection changes),
// it's necessary to override animateChange() and simultaneously record preLayout info, and post-layout info. This
// allows us to reference the same ViewHolder. Empty preLayout info is not passed in if payloads with a
// ActivityDiaryDayItemChangeInfo.ChangeAction are passed in.
class ActivityDiaryDayItemAnimator : DefaultItemAnimator() {


    /**
     * Finishing the add at once and returning false means no add animation is queued.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // add animations are finished immediately, without animating anything
        dispatchAddFinished(holder)
        return false
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder,
                               newHolder: RecyclerView.ViewHolder,
                               preInfo: ItemHolderInfo,
                               postInfo: ItemHolderInfo): Boolean {

        // Only infos built in recordPreLayoutInformation carry an action; any other info falls
        // through to the default animation.
        if (preInfo is ActivityDiaryDayItemChangeInfo) {
            when (preInfo.action) {
                ActivityDiaryDayItemChangeInfo.ChangeAction.SELECTION_CHANGED -> {
                    // Yes, it's a cast.
                    val selectableViewHolder = newHolder as? SelectableViewHolder
                    selectableViewHolder?.updateSelection()
                }

                ActivityDiaryDayItemChangeInfo.ChangeAction.ENTER_ACTION_MODE_REORDER -> {
                    // Yes, it's a cast.
                    val actionModeViewHolder = newHolder as? ActivityActionModeViewHolder
                    actionModeViewHolder?.onEnterActionMode()
                }

                ActivityDiaryDayItemChangeInfo.ChangeAction.ENTER_ACTION_MODE_SELECT -> {
                    // Yes, it's a cast.
                    val actionModeViewHolder = newHolder as? ActivityActionModeViewHolder
                    actionModeViewHolder?.onEnterActionMode()
                }

                ActivityDiaryDayItemChangeInfo.ChangeAction.EXIT_ACTION_MODE -> {
                    // Yes, it's a cast.
                    val actionModeViewHolder = newHolder as? ActivityActionModeViewHolder
                    actionModeViewHolder?.onExitActionMode()
                }
            }
        }

        // The default change animation still runs after the holder has updated itself.
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    override fun recordPreLayoutInformation(state: RecyclerView.State,
                                            viewHolder: RecyclerView.ViewHolder,
                                            changeFlags: Int,
                                            payloads: MutableList<Any>): ItemHolderInfo {

        // For a change with payloads, the first payload has to be a ChangeAction, or the cast
        // throws. Other payload kinds must not reach this animator.
        if (changeFlags == FLAG_CHANGED && payloads.isNotEmpty()) {
            val action = payloads[0] as ChangeAction
            val changeInfo = ActivityDiaryDayItemChangeInfo(action)
            // Copying the holder bounds keeps the default change animation working on the same
            // ViewHolder.
            changeInfo.setFrom(viewHolder)
            return changeInfo
        }

        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
    }
}
