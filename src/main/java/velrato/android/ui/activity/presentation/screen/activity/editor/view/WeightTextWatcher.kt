/*
 * Clamps the weight field of a TordeZaRowView to the range 0 to 999 and reports each accepted
 * value. After every edit the text is parsed as a Float. An out-of-range number is written back as
 * the limit, formatted with formatDecimalTrimmed(1), without running this watcher again. The
 * listener then receives a Weight built from that number and the unit of the row's current set.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.text.Editable
import android.text.TextWatcher
import velrato.android.common.data.unit.Weight
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.ui.activity.presentation.screen.activity.editor.view.TordeZaRowView.Companion.replaceTextSilently

internal class WeightTextWatcher(
    private val view: TordeZaRowView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Text that does not parse returns before the listener is called, so a cleared field
        // reports nothing; typing 1200 rewrites the field to the formatted 999 and reports 999.
        val value = editable?.let {
            try {
                it.toString().toFloat().run {
                    val maxValue = 999.0f
                    val minValue = 0.0f

                    when {
                        this > maxValue -> {
                            view.bindingWeight.weightInput.replaceTextSilently(
                                maxValue.formatDecimalTrimmed(1),
                                view.weightWatcher
                            )
                            maxValue
                        }
                        this < minValue -> {
                            view.bindingWeight.weightInput.replaceTextSilently(
                                minValue.formatDecimalTrimmed(1),
                                view.weightWatcher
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

        // The unit always comes from view.set, so this field changes only the amount, never the
        // unit.
        view.listener?.onWeightChanged(view.position, Weight(value, view.set.weight.unit))
    }
}
