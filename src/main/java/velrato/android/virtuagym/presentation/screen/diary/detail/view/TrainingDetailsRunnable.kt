/*
 * Runs one of five UI actions on the training details activity, chosen by the id given at
 * construction. Id 0 finishes loading and id 1 resets action mode. Id 2 shows a message that the
 * Bluetooth device is not in range, and id 3 scrolls the list toward its end. Any other id
 * re-notifies every adapter item with a selection-changed payload.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.UIExtensionsUtilsSmoothScrollToBottomOfListLinearSmoothScrollerClosure
import velrato.android.common.extensions.setGone
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayItemChangeInfo
import velrato.android.virtuagym.pro.huxsport.R

class TrainingDetailsRunnable(private val activity: TrainingDetailsActivity, private val actionId: Int) : Runnable {

    override fun run() {
        fun scrollToBottom() {
            with(activity.binding) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                val itemCount = activity.adapter.items.size

                // The list scrolls only when the last fully visible position is more than two
                // items short of the end. With 10 items, position 7 or lower scrolls and position
                // 8 does not; -1, meaning no item is fully visible, also scrolls.
                if (lastVisibleItem < itemCount - 2) {
                    scrollToBottomView.setGone()
                    // Smoothly scroll to the last item of the list
                    val smoothScroller: RecyclerView.SmoothScroller =
                        UIExtensionsUtilsSmoothScrollToBottomOfListLinearSmoothScrollerClosure(recyclerView.context, 4.0f)
                    smoothScroller.targetPosition = Int.MAX_VALUE
                    (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
                }
            }
        }

        fun notifyItemsSelectionChanged() {
            with(activity.adapter) {
                items.forEach {
                    // The payload lets RecyclerView rebind each item partially rather than fully.
                    notifyItemChanged(items.indexOf(it), ActivityDiaryDayItemChangeInfo.ChangeAction.SELECTION_CHANGED)
                }
            }
        }

        fun dataLoaded() {
            with(activity) {
                // The back arrow is shown only outside action mode, before onDataLoaded runs and
                // the progress bar is hidden.
                if (!isActionModeActive) {
                    displayBackArrow(binding.toolbar, true)
                }
                onDataLoaded()
                binding.progressBar.setGone()
            }
        }

        when (actionId) {
            0 -> dataLoaded()
            1 -> activity.resetActionMode()
            2 -> activity.showConfirmationMessage(activity.getString(R.string.bluetooth_device_not_in_range))
            3 -> scrollToBottom()
            else -> notifyItemsSelectionChanged()
        }
    }
}
