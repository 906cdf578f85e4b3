/*
 * Relays the strength editor's callbacks. Selection, rest and removal events go straight to
 * activity methods. Amount and weight edits update the matching set in the presenter's editable
 * data and mark unsaved changes.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import velrato.android.common.data.unit.Weight
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView

class ActivityEditorActivityUpdateStrengthDataClosure(
    val activity: ActivityEditorActivity,
) : StrengthEditorView.Listener, ActivityEditorStrengthView.Listener {

    /** The presenter adds the set, or shows the limit message at ten sets. */
    fun addSet() {
        // This has no override modifier, so callers reach it through this class rather than
        // through either listener type.
        activity.presenter().onAddSetClicked()
    }

    override fun onRestValueClicked(position: Int) {
        activity.showRestSelection(position)
    }

    override fun onSetSelected(position: Int) {
        activity.selectSet(position)
    }

    override fun onRemoveSetClicked(position: Int) {
        activity.removeSet(position)
    }

    /**
     * The focused field type is stored on the activity before the set is selected.
     */
    override fun onInputFieldFocused(position: Int, inputFieldType: ActivityEditorPresenter.InputFieldType) {
        activity.selectedInputFieldType = inputFieldType
        activity.selectSet(position)
    }

    // A value for a position outside the sets is dropped.
    override fun onSetValueChanged(position: Int, value: Int) {
        val presenter = activity.presenter()
        presenter.activityEditableData.sets.getOrNull(position)?.let {
            it.amount = value
            presenter.hasUnsavedChanges = true
        }
    }

    /**
     * Same rule as amounts: an out-of-range position changes nothing and leaves the unsaved flag
     * as it was.
     */
    override fun onWeightChanged(position: Int, weight: Weight) {
        val presenter = activity.presenter()
        presenter.activityEditableData.sets.getOrNull(position)?.let {
            it.weight = weight
            presenter.hasUnsavedChanges = true
        }
    }
}
