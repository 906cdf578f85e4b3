/*
 * Keeps the set value field of a TordeZaRowView within the row's limits and reports each accepted
 * number. After every edit the text is parsed as an Int. A number outside setMinValue to
 * setMaxValue is written back as that limit without running this watcher again. The clamped number
 * then goes to the row's listener with the row's current position.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.text.Editable
import android.text.TextWatcher
import velrato.android.ui.activity.presentation.screen.activity.editor.view.TordeZaRowView.Companion.replaceTextSilently

internal class SetValueTextWatcher(
    private val view: TordeZaRowView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Empty or non-numeric text throws NumberFormatException and returns early, so clearing
        // the field sends nothing; in a REPS row, typing 600 rewrites the field to 500 and reports
        // 500, and typing 0 rewrites it to 1.
        val value = editable?.let {
            try {
                it.toString().toInt().run {
                    val minValue = view.setMinValue
                    val maxValue = view.setMaxValue

                    when {
                        this > maxValue -> {
                            view.binding.valueInput.replaceTextSilently(
                                maxValue.toString(),
                                view.setValueWatcher
                            )
                            maxValue
                        }
                        this < minValue -> {
                            view.binding.valueInput.replaceTextSilently(
                                minValue.toString(),
                                view.setValueWatcher
                            )
                            minValue
                        }
                        else -> this
                    }
                }
            } catch (e: NumberFormatException) {
                return
            }
        } ?: return

        view.listener?.onSetValueChanged(view.position, value)
    }
}
