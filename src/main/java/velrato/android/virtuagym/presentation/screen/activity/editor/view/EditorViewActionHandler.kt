/*
 * Routes clicks on the activity editor's views to one of three private extension functions on
 * ActivityEditorActivity, chosen by an integer code fixed at construction. A title click hides the
 * soft keyboard, and a note click switches the input field to NOTE and focuses the note. Any other
 * code copies the selected set's weight or amount onto every set through the presenter, then
 * pushes the edited data back to the view.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.view.View
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter

/** Handles clicks on the editor's views, chosen by [action]. */
class EditorViewActionHandler(
    private val activity: ActivityEditorActivity,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> activity.onTitleViewClicked()
            1 -> activity.onNoteViewClicked()
            else -> activity.onEditModePointerLabelClicked()
        }
    }
}

private fun ActivityEditorActivity.onTitleViewClicked() {
    softKeyboardController.hideSoftInput(binding.title.windowToken)
}

private fun ActivityEditorActivity.onNoteViewClicked() {
    inputFieldType = ActivityEditorPresenter.InputFieldType.NOTE
    // When the keyboard is already open, only focus and scrolling are needed; otherwise showing
    // the keyboard is deferred.
    if (keyboardHelper.keyboardShown) {
        binding.note.requestFocus()
        scrollToOffset(keyboardHelper.scrollOffset)
    } else {
        binding.note.apply {
            requestFocus()
            softKeyboardController.showKeyboardDeferred(binding.note)
        }
    }
}

private fun ActivityEditorActivity.onEditModePointerLabelClicked() = with(presenter()) {
    setSelectionState?.let {
        hasUnsavedChanges = true

        activityEditableData.apply {
            // getOrNull turns an out-of-range index into null, so no set changes, although
            // hasUnsavedChanges has already been set.
            val activeSet = sets.getOrNull(it.index)
            sets.forEach { set ->
                if (activeSet != null) {
                    // A selected state copies weight, otherwise amount; for example, with index 1
                    // selected and weight 20, every set gets weight 20.
                    if (it.selected) {
                        set.weight.value = activeSet.weight.value
                    } else {
                        set.amount = activeSet.amount
                    }
                }
            }
        }.also {
            view.updateEditableData(it)
        }
    }
}
