/*
 * Runnable that, when run, marks the given row of the activity's list adapter as selected and
 * redraws the list, whatever the mode.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

class ListSelectionRunnable(
    private val activity: ActivityHistoryActivity,
    private val position: Int,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> activity.listAdapter.apply {
                selectedPosition = position
                notifyDataSetChanged()
            }
            else -> activity.listAdapter.apply {
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }
}
