/*
 * Drives the contextual action mode opened while rows of the detail list are checked. Its menu has
 * edit and delete items whose icons are tinted for the running app flavour. Edit opens the first
 * selected metric through the presenter, and delete asks for confirmation with a prompt dialog
 * that deletes through the shared delete listener. Closing the mode clears the presenter's
 * selection and reloads the screen through onResume.
 */
package velrato.android.features.progress.presentation.screen.detail.view

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import velrato.android.common.extensions.setTintColor
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.virtuagym.pro.huxsport.R

class ProgressTrackerDetailActivityEnterModifyModeClosure(
    val activity: ProgressTrackerDetailActivity,
) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_progress_detail_edit_mode, menu)

        // Food tracker builds get the navigation icon colour and all other builds get white.
        val iconTintColor = if (activity.userDetails.isFoodTrackerApp()) {
            ContextCompat.getColor(activity, R.color.navigation_icon)
        } else {
            ContextCompat.getColor(activity, com.brightcove.player.R.color.white)
        }

        listOf(R.id.menu_delete, R.id.menu_edit).forEach { menuId ->
            menu.findItem(menuId).icon?.mutate()?.setTintColor(iconTintColor)
        }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false reports that the menu was not changed here.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                val selection = activity.presenter.detailInteractor.selectedBodyMetrics
                // An empty selection does nothing. The list item listener hides edit whenever more
                // than one row is checked, so the first row is normally the only one.
                val selectedItem = selection.firstOrNull()
                if (selectedItem != null) {
                    activity.presenter.onBodyMetricClicked(selectedItem)
                }
            }

            R.id.menu_delete -> {
                val selection = activity.presenter.detailInteractor.selectedBodyMetrics
                val listener = ProgressTrackerDetailDeleteBodyMetricsListener(
                    activity.presenter.view,
                    selection,
                )
                PromptDialog(
                    activity.presenter.view,
                    activity.presenter.view.resources.getQuantityString(
                        R.plurals.bodymetric_delete_confirm,
                        selection.size,
                    ),
                ).apply {
                    this.listener = listener
                }.show()
            }
        }
        // Every click is reported as handled, including ids not listed here, and the mode stays
        // open until it is closed elsewhere.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // The selection is cleared before the reload so that rows come back unchecked.
        activity.presenter.detailInteractor.selectedBodyMetrics.clear()
        activity.presenter.onResume()
    }
}
