/*
 * Forwards taps on the cardio duration, distance, speed and rest fields to the presenter of the
 * hosting details activity, asking it to edit that field of the bound item's editable data. Every
 * call passes position 0, so cardio edits target the first entry. Nothing happens when the view
 * holder has no details activity or that activity has no presenter.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter

class TrainingDetailsActivityItemViewHolderBindCardioDataClosure(val viewHolder: TrainingDetailsActivityItemViewHolder) : CardioDataCollectionView.Listener {

    /**
     * The item's editable data is read at tap time, so the presenter gets the data of whichever
     * item is bound when the user taps.
     */
    override fun onDurationClicked() {
        viewHolder.detailsActivity?.presenter?.editInputField(
            inputFieldType = ActivityEditorPresenter.InputFieldType.DURATION,
            position = 0,
            editableData = viewHolder.item.editableData
        )
    }

    override fun onDistanceClicked() {
        viewHolder.detailsActivity?.presenter?.editInputField(
            inputFieldType = ActivityEditorPresenter.InputFieldType.DISTANCE,
            position = 0,
            editableData = viewHolder.item.editableData
        )
    }

    override fun onSpeedClicked() {
        viewHolder.detailsActivity?.presenter?.editInputField(
            inputFieldType = ActivityEditorPresenter.InputFieldType.SPEED,
            position = 0,
            editableData = viewHolder.item.editableData
        )
    }

    override fun onRestClicked() {
        viewHolder.detailsActivity?.presenter?.editInputField(
            inputFieldType = ActivityEditorPresenter.InputFieldType.REST,
            position = 0,
            editableData = viewHolder.item.editableData
        )
    }
}
