package velrato.android.ui.activity.presentation.screen.activity.editor.view

/**
 * Runnable that drops trailing rows once the view holds more children than there are sets; posting
 * it lets the removal run after the current layout pass.
 */
class StrengthViewTrimmer(val strengthView: ActivityEditorStrengthView) : Runnable {
    override fun run() {
        val childrenCount = strengthView.childCount
        // Removes the trailing child views that no longer have a matching set
        val rowsCount = childrenCount - strengthView.data.sets.size
        // Zero or negative rowsCount skips the loop, so nothing is ever added here.
        for (i in 0 until rowsCount) {
            // Always removes the last child, so earlier rows keep their indexes while trimming.
            strengthView.removeViewAt(strengthView.childCount - 1)
        }
    }
}
