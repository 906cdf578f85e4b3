/*
 * A radio-group dialog that listens to itself and turns the chosen row into a PhysicalCondition,
 * which it passes on to physicalConditionListener.
 */
package velrato.android.common.presentation.widget.dialog.physicalcondition

import android.content.Context
import velrato.android.common.domain.model.physicalcondition.PhysicalCondition
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog

class PhysicalConditionDialog protected constructor(context: Context) : RadioGroupDialog(context), RadioGroupDialog.Listener {

    /**
     * Told the physical condition the user picked; with none set the pick goes nowhere.
     */
    var physicalConditionListener: Listener? = null

    init {
        // Registers itself so the base dialog's selections reach onItemSelected.
        listener = this
    }

    override fun restoreSelection() {
        super.restoreSelection()
        selectItem(if (PhysicalCondition.WHEELCHAIR == null) 0 else 1)
    }

    override fun onItemSelected(position: Int) {
        // Row 0 maps to NORMAL, and every other position, for example 1, maps to WHEELCHAIR.
        val condition = if ((position == 0)) PhysicalCondition.NORMAL else PhysicalCondition.WHEELCHAIR
        physicalConditionListener?.onPhysicalConditionSelected(condition)
    }

    interface Listener {
        fun onPhysicalConditionSelected(condition: PhysicalCondition)
    }
}
