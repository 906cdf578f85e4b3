/*
 * Turns taps on the player page's set list into presenter input requests. Tapping a set or rest
 * opens its input at that position with defaults. Adding a set builds a new set list, wraps it in
 * a copy of the editable data and opens the set input on that copy.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Weight
import velrato.android.ui.activity.presentation.screen.activity.detail.view.TordeZaCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter

/** Listener for the strength set data collection views. */
class ActivityPlayerPageFragmentUpdateStrengthDataClosure internal constructor(private val fragment: ActivityPlayerPageFragment) : TordeZaCollectionView.Listener {

    /**
     * Set and rest taps use showInputFieldWithDefaults; only adding a set passes changed data,
     * through showInputField.
     */
    override fun onSetSelected(position: Int) {
        fragment.presenter.showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.SET, position)
    }

    override fun onRestSelected(position: Int) {
        fragment.presenter.showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.REST, position)
    }

    override fun onAddSetClicked() {
        // The new set copies the first set, not the last. The default set has 12 reps, zero weight
        // in the user's unit, SetType.REPS and 30 as its last argument.
        val currentEditableData = fragment.presenter.activityEditableData
        // Copy an existing set, or fall back to a default set when there is none yet.
        val newSet = currentEditableData.sets.firstOrNull()?.copy() ?: TordeZa(12, Weight(0f, fragment.presenter.userDetails.weightUnit), SetType.REPS, 30)
        // The current sets are copied into a new list, so the presenter's own set list is not
        // changed here. The added set reaches the presenter only inside the data from
        // copyWithSets.
        val updatedSets = ArrayList<TordeZa>()
        updatedSets.addAll(fragment.presenter.activityEditableData.sets)
        updatedSets.add(newSet)

        // updatedSets holds at least the new set, so this is its last index: two existing sets
        // give position 2.
        val newSetPosition = (updatedSets.size - 1).coerceAtLeast(0)
        val newActivityEditableData = fragment.presenter.activityEditableData.copyWithSets(updatedSets)
        fragment.presenter.showInputField(ActivityEditorPresenter.InputFieldType.SET, newSetPosition, newActivityEditableData)
    }
}
