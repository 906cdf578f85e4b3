/*
 * Runnable that clears state. Mode 0 sets the list selection to -1 (no row) and redraws, and any
 * other mode turns off bar animation in the graph adapter.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

class ResetSelectionRunnable(
    private val activity: ActivityHistoryActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> activity.listAdapter.apply {
                selectedPosition = -1
                notifyDataSetChanged()
            }
            else -> activity.graphAdapter.apply {
                animate = false
            }
        }
    }
}
