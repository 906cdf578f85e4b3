/*
 * Handles the buttons of a MultiSelectSpinner dialog. Mode 0 commits the current selection. Any
 * other mode discards the edits: the adapter is reset to the summary text and the committed values
 * are copied back.
 */
package app.multiselect

import android.content.DialogInterface
import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner

class MultiSelectSpinnerClickListener(
    val spinner: MultiSelectSpinner,
    val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {

        when (mode) {
            0 -> MultiSelectSpinner.commitSelection(spinner)
            else -> {
                spinner.simpleAdapter.clear()
                spinner.selectionListener?.onDialogDismissed()
                spinner.simpleAdapter.add(spinner.summary)
                // Restore the selection from the initial state
                val initialSelection = spinner.committedSelection
                // Copies into the existing selected array, which must be at least as long as
                // committedSelection or arraycopy throws.
                System.arraycopy(initialSelection, 0, spinner.selected, 0, initialSelection.size)
            }
        }
    }
}
