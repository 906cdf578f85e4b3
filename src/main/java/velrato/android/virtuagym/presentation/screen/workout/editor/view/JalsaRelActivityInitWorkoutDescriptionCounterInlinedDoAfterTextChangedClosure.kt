/*
 * Keeps the editor's description counter in step with the text length after each edit.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.text.Editable
import android.text.TextWatcher

class JalsaRelActivityInitWorkoutDescriptionCounterInlinedDoAfterTextChangedClosure(private val activity: JalsaRelActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // A null editable leaves the counter unchanged; with 42 characters the counter reads "42 /
        // 500".
        editable?.let {
            val length = it.length
            activity.binding.descriptionCounter.text = "$length / 500"
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

}
