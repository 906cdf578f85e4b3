package velrato.android.common.presentation.widget.dialog.unit

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog

@StabilityInferred(parameters = 0)
class DistanceUnitDialog protected constructor() : RadioGroupDialog(null), RadioGroupDialog.Listener {

    /**
     * Always empty, so the radio group shows no options.
     */
    override val options: List<String>
        get() = listOf()

    interface DistanceSelectedListener
    /**
     * Selections are ignored; nothing is forwarded to a listener.
     */
    override fun onOptionSelected(selectedOption: Int) = Unit

    override fun onDismissed() {
        super.onDismissed()
    }
}
