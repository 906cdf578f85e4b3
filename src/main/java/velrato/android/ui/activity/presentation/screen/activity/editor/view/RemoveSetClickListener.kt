/*
 * Removes one strength set when its row's remove control is clicked, then updates the presenter's
 * editable data and marks it unsaved. It keeps any set selection pointing at a valid set, redraws
 * the sets, and shows the add-set button again while fewer than ten sets remain.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.view.View
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivityUpdateStrengthDataClosure
import kotlin.math.min

class RemoveSetClickListener(val row: TordeZaRowView) : View.OnClickListener {

    override fun onClick(view: View) {
        (row.listener as? ActivityEditorActivityUpdateStrengthDataClosure)?.apply {
            val setToRemove = row.position
            val presenter = activity.presenter
            presenter.activityEditableData.sets.removeAt(setToRemove)
            presenter.hasUnsavedChanges = true
            val setsCount = presenter.activityEditableData.sets.size
            presenter.setSelectionState?.let { selectionState ->
                // Keep the same set selected, or clamp the selection when the selected set itself was removed
                var selectedIndex = selectionState.index
                // Example: removing set 0 while set 2 is selected moves the selection to 1, so the
                // same set stays selected.
                if (setToRemove < selectedIndex) {
                    selectedIndex--
                } else if (setToRemove <= selectedIndex) {
                    // Reached only when the removed set was the selected one. With sets 0 to 2,
                    // removing selected set 2 leaves two sets, and the selection becomes min(2, 1)
                    // = 1.
                    selectedIndex = min(selectedIndex, setsCount - 1)
                }
                (presenter.view as ActivityEditorActivity).selectSet(selectedIndex)
            }
            (presenter.view as ActivityEditorActivity).showEditableData(presenter.activityEditableData)
            if (setsCount < 10) {
                (presenter.view as ActivityEditorActivity).showAddSetButton()
            }
        }
    }
}
