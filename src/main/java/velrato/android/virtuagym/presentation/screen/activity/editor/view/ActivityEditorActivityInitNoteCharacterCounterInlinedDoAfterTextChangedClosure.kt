/*
 * Watches the personal note field. After each edit it refreshes the counter colour when the line
 * count changes and shows the length against the limit. It then copies the text into the
 * presenter's editable data, choosing the field by flow type.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.text.Editable
import android.text.TextWatcher

class ActivityEditorActivityInitNoteCharacterCounterInlinedDoAfterTextChangedClosure(
    private val activity: ActivityEditorActivity,
    private val maxLength: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(enc: Editable?) {
        enc?.let {
            // The previous line count is kept in the view's tag
            val previousLineCountTag = activity.binding.personalNote.tag
            // lines() always returns at least one entry, so with no Int tag yet, the first edit
            // always refreshes the colour.
            val previousLineCount = if (previousLineCountTag is Int) previousLineCountTag else 0

            val lines = enc.lines()
            if (previousLineCount != lines.size) {
                activity.updateCharacterCounterColor(activity.inputBinding.noteContainer)
            }
            activity.binding.personalNote.tag = lines.size

            // For example, 12 characters with maxLength 200 shows "12 / 200".
            val maxLengthText = enc.length.toString() + " / " + maxLength
            activity.binding.noteCharacterCounter.text = maxLengthText

            val presenter = activity.presenter
            val s = enc.toString()
            // The flag is only ever set here, never cleared, so typing the original note back
            // keeps it true.
            if (s != presenter.originalNote) {
                presenter.hasUnsavedChanges = true
            }
            when {
                presenter.activityEditableData.flowConfig.isCompact -> {
                    presenter.activityEditableData.personalNote = s
                }
                presenter.activityEditableData.flowConfig.isAnimated -> {
                    presenter.activityEditableData.workoutNote = s
                }
            }
        }
    }
}
