/*
 * Appends the unit label to the base text with a space between; a null increment throws on
 * construction.
 */
package velrato.android.common.presentation.widget.picker.formatter

import velrato.android.common.presentation.widget.picker.Increment

class UnitIncrementFormatter(private val mUnit: String?, increment: Increment?) : IncrementFormatter(increment!!) {

    override fun format(input: Int): String = String.format("%s %s", super.format(input), mUnit)
}
