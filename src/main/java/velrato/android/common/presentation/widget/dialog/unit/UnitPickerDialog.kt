/*
 * Increment picker dialog that formats its values with a unit symbol, building that formatter in
 * onCreate before the base setup runs.
 */
package velrato.android.common.presentation.widget.dialog.unit

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.presentation.widget.dialog.increment.IncrementPickerDialog
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter

@StabilityInferred(parameters = 0)
open class UnitPickerDialog(context: Context) : IncrementPickerDialog(context) {
    /**
     * Must be set before onCreate; reading it there while it is unset throws.
     */
    lateinit var unitSymbol: String

    final override fun onCreate(savedInstanceState: Bundle?) {
        formatter = UnitIncrementFormatter(unitSymbol, increment)
        super.onCreate(savedInstanceState)
    }
}
