/*
 * Reacts to checkbox changes in one of two ways, chosen by mode. In mode 0, target is a
 * ProgressDetailListItem whose selected flag follows the checkbox. Its body metric is added to or
 * removed from the interactor's selectedBodyMetrics, and the new count decides what happens next:
 * the action mode starts at one entry, is finished through the presenter at zero, and the first
 * menu item's visibility is set. Any other mode treats target as a view holder, disables its
 * checkbox and reports the change to the adapter's listener.
 */
package app.progress.listeners

import android.widget.CompoundButton
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailActivityEnterModifyModeClosure
import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailListItemListener
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItem
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItemDelegateAdapter
import velrato.android.features.progress.presentation.screen.selector.view.BodyMetricsItemDelegateAdapter

/**
 * Listener for checkbox callbacks that sync a value with the data model and call up to the presenter to apply
 * those changes.
 */
class ProgressCheckedChangeListener(
    val target: Any?,
    val adapter: ViewTypeDelegateAdapter,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val item: ProgressDetailListItem = target as ProgressDetailListItem
                item.selected = isChecked
                // The presenter is reached by casting adapter and then its listItemListener, so a
                // mode-0 listener built with another adapter type throws ClassCastException here.
                val presenter = ((adapter as ProgressDetailListItemDelegateAdapter).listItemListener as ProgressTrackerDetailListItemListener).activity.presenter
                val bodyMetric = item.bodyMetric
                if (item.selected) {
                    presenter.detailInteractor.selectedBodyMetrics.add(bodyMetric)
                    // The first selected entry starts the modify mode
                    if (presenter.detailInteractor.selectedBodyMetrics.size == 1) {
                        val activity = presenter.view
                        activity.actionMode =
                            activity.startActionMode(ProgressTrackerDetailActivityEnterModifyModeClosure(activity))
                    }
                } else {
                    presenter.detailInteractor.selectedBodyMetrics.remove(bodyMetric)
                    // Removing the last entry finishes the action mode, so a later first check
                    // starts a new one through the branch above.
                    if (presenter.detailInteractor.selectedBodyMetrics.size == 0) {
                        presenter.finishActionMode()
                    }
                }
                // The first action is only offered while a single entry is selected
                if (presenter.detailInteractor.selectedBodyMetrics.size > 1) {
                    // This runs after the add or remove, so it sees the new count: with two
                    // entries the first item is hidden, and dropping back to one shows it again. A
                    // null actionMode skips the update.
                    val mode = presenter.view.actionMode
                    if (mode != null) {
                        mode.menu.getItem(0).isVisible = false
                    }
                } else {
                    val mode = presenter.view.actionMode
                    if (mode != null) {
                        mode.menu.getItem(0).isVisible = true
                    }
                }
            }
            else -> {
                val viewHolder: BodyMetricsItemDelegateAdapter.ViewHolder = target as BodyMetricsItemDelegateAdapter.ViewHolder
                // The checkbox is disabled before the listener is told of the change.
                viewHolder.binding.checkbox.isEnabled = false
                (adapter as BodyMetricsItemDelegateAdapter).listener.onItemChecked(viewHolder.item, isChecked)
            }
        }
    }
}
