/*
 * Reacts to focus changes of a row's weight input in one of two modes chosen at construction. In
 * focus mode, gaining focus tints the input's background with the row's accent color and reports
 * the row as selected. Losing focus resets the tint to transparent and writes a formatted zero
 * into an empty field. In scroll mode, gaining focus passes the focused view to the editor
 * activity, but only when the row listener is the activity's strength-data closure.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivityUpdateStrengthDataClosure

class WeightFocusChangeListener(
    private val row: TordeZaRowView,
    private val command: Int
) : View.OnFocusChangeListener {

    companion object {
        const val COMMAND_HANDLE_FOCUS_CHANGE = 0
        const val COMMAND_HANDLE_SCROLL = 1
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (command) {
            COMMAND_HANDLE_FOCUS_CHANGE -> {
                if (hasFocus) {
                    // Highlight the entire "weight" EditText with accent color while the "weight" is focused
                    ViewCompat.setBackgroundTintList(
                        row.bindingWeight.weightInput,
                        ColorStateList.valueOf(row.accentColor.resolveColor()),
                    )
                    row.listener?.onSetSelected(row.position)
                } else {
                    // Losing focus never changes the selection; only the tint and any empty text
                    // are handled here.
                    ViewCompat.setBackgroundTintList(
                        row.bindingWeight.weightInput,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(row.bindingWeight.weightInput.context, R.color.transparent)
                        ),
                    )

                    // Set default value if blank
                    if (row.bindingWeight.weightInput.text.isNullOrEmpty()) {
                        // replaceTextSilently is reached through the TordeZaRowView companion and
                        // receives the row's weightWatcher together with the new text.
                        with(TordeZaRowView) {
                            row.bindingWeight.weightInput.replaceTextSilently(
                            0f.formatDecimalTrimmed(1),
                            row.weightWatcher
                        ) }
                    }
                }
            }

            else -> {
                if (hasFocus && view != null) (row.listener as? ActivityEditorActivityUpdateStrengthDataClosure)?.activity?.onInputFieldSelected(view)
            }
        }
    }
}
