/*
 * Handles a popup menu pick. It shows the item's title in the activity's selected-text view and
 * passes the item's menu index to the spinner listener.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

import android.view.MenuItem
import android.widget.PopupMenu

class PopupMenuItemListener(
    private val activity: ActivityHistoryActivity,
    private val spinnerListener: ActivityHistoryActivity.SpinnerOnItemSelectedListener
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.binding.selectedText.text = item.title

        with(activity.popupMenu.menu) {
            for (i in 0 until size()) {
                // Items are matched by title, so every item sharing the picked title is reported,
                // in menu order.
                if (getItem(i).title != item.title) continue
                spinnerListener.onItemSelected(i)
            }
        }
        return true
    }
}
