/*
 * Turns taps on the detail screen's set list into editor requests on the activity's presenter.
 * Tapping a set or a rest opens the editor at that index. Adding a set opens the editor on a copy
 * of the data that has one more set.
 */
package velrato.android.virtuagym.presentation.screen.activity.detail.view

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.common.data.unit.Weight
import velrato.android.ui.activity.presentation.screen.activity.detail.view.TordeZaCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter.InputFieldType
import kotlin.math.max

class ActivityDetailActivityUpdateStrengthDataClosure(
    private val activity: ActivityDetailActivity,
) : TordeZaCollectionView.Listener {

    override fun onSetSelected(index: Int) {
        activity.presenter.openEditor(InputFieldType.SET, index)
    }

    override fun onRestSelected(index: Int) {
        activity.presenter.openEditor(InputFieldType.REST, index)
    }

    override fun onAddSetClicked() {
        val presenter = activity.presenter
        val originalData = presenter.activityEditableData
        // The new set copies the first set, not the last. With no sets, the default has 12 reps,
        // zero weight in the user's weight unit, SetType.REPS and 30 as its last argument.
        val newSet = (originalData.sets.firstOrNull() as TordeZa?)?.copy()
            ?: TordeZa(12, Weight(0.0f, presenter.userDetails.getWeightUnit()), SetType.REPS, 30)

        // The sets go into a fresh list, so this method does not modify originalData.sets. Only
        // the copy from copyWithSets carries the added set.
        val modifiedSets = arrayListOf<TordeZa>()
        modifiedSets.addAll(originalData.sets)
        modifiedSets.add(newSet)

        // modifiedSets holds at least the new set, so this is its last index: two existing sets
        // give index 2.
        val newIndex = max(0, modifiedSets.size - 1)
        val modifiedData = originalData.copyWithSets(modifiedSets)
        presenter.openEditor(InputFieldType.SET, newIndex, modifiedData)
    }
}
