/*
 * Handles taps in the strength sets list. Set and rest taps go to the presenter with the tapped
 * index. Adding a set builds a new set list. That list is never written back to the item here; it
 * is only handed to editInputField, together with the index of the new set.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.ui.activity.presentation.screen.activity.detail.view.TordeZaCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import kotlin.math.max

class TrainingDetailsActivityItemViewHolderBindStrengthDataClosure(val viewHolder: TrainingDetailsActivityItemViewHolder) : TordeZaCollectionView.Listener {

    override fun onSetSelected(index: Int) {
        viewHolder.detailsActivity?.presenter?.editInputField(
            inputFieldType = ActivityEditorPresenter.InputFieldType.SET,
            position = index,
            editableData = viewHolder.item.editableData
        )
    }

    override fun onRestSelected(index: Int) {
        viewHolder.detailsActivity?.presenter?.editInputField(
            inputFieldType = ActivityEditorPresenter.InputFieldType.REST,
            position = index,
            editableData = viewHolder.item.editableData
        )
    }

    override fun onAddSetClicked() {
        // With no details activity the add tap does nothing.
        viewHolder.detailsActivity?.let {
            val currentEditableData = viewHolder.item.editableData

            // Copy an existing set, or fall back to a default set when there is none yet
            val newSet = currentEditableData.sets.firstOrNull()?.copy()
                ?: run {
                    // prepareFirstSet runs only on this fallback path, before the default set is
                    // built: 12 reps, zero weight in the user's weight unit and 30 seconds of
                    // rest.
                    it.presenter.prepareFirstSet()
                    TordeZa(type = SetType.REPS, amount = 12, weight = Weight(value = 0.0f, unit = UserDetails.weightUnit), restSeconds = 30)
                }

            // A fresh list keeps the current sets untouched. For example, with 3 sets the new list
            // has 4, and the copy of the first set sits at index 3.
            val newSetList = mutableListOf<TordeZa>()
            newSetList.addAll(currentEditableData.sets)
            newSetList.add(newSet)

            // The copy shares every field but the sets with the current data.
            val newEditableData = currentEditableData.copyWithSets(
                newSets = newSetList
            )

            // The new set is always last, so its index is size minus 1. The list has just grown by
            // one, so size is at least 1 and the result is at least 0.
            val position = max(0, newSetList.size - 1)
            it.presenter.editInputField(
                inputFieldType = ActivityEditorPresenter.InputFieldType.SET,
                position = position,
                editableData = newEditableData
            )
        }
    }
}
