/*
 * Radio-group dialog that acts as its own selection listener; it starts with an empty item list,
 * and choosing an item does nothing.
 */
package velrato.android.common.presentation.widget.dialog.unit

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog

@StabilityInferred(parameters = 0)
class WeightUnitDialog protected constructor(context: Context) : RadioGroupDialog(context), RadioGroupDialog.Listener {

    init {
        items = listOf()
        listener = this
    }

    interface WeightSelectedListener

    override fun onItemSelected(position: Int) = Unit
}
