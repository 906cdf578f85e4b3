/*
 * Keeps the presenter's shared list of selected metrics in step with the row checkboxes and opens
 * or closes the contextual action mode from the size of that list.
 */
package velrato.android.features.progress.presentation.screen.detail.view

import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItem
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailListItemDelegateAdapter
import velrato.android.virtuagym.pro.huxsport.R

class ProgressTrackerDetailListItemListener(
    val activity: ProgressTrackerDetailActivity,
) : ProgressDetailListItemDelegateAdapter.Listener {

    /**
     * The first checked row opens the edit mode and unchecking the last one closes it; editing is
     * offered only while a single row is checked.
     */
    override fun onItemCheckedChanged(item: ProgressDetailListItem, isChecked: Boolean) {
        // The flag is stored on the item as well, in addition to the presenter's selection list.
        item.selected = isChecked
        val presenter = activity.presenter
        val selectedBodyMetrics = presenter.detailInteractor.selectedBodyMetrics
        if (isChecked) {
            selectedBodyMetrics.add(item.bodyMetric)
            if (selectedBodyMetrics.size == 1) {
                // The mode is stored on the activity so later checks can update its menu. Only the
                // first check starts one: at two rows the size is 2, so no second mode opens.
                activity.actionMode = activity.startActionMode(ProgressTrackerDetailActivityEnterModifyModeClosure(activity))
            }
        } else {
            selectedBodyMetrics.remove(item.bodyMetric)
            if (selectedBodyMetrics.isEmpty()) {
                presenter.finishActionMode()
            }
        }
        // Example: one checked row leaves edit visible, a second hides it, and unchecking one of
        // them shows it again. With no action mode this line does nothing.
        activity.actionMode?.menu?.findItem(R.id.menu_edit)?.isVisible = selectedBodyMetrics.size <= 1
    }
}
