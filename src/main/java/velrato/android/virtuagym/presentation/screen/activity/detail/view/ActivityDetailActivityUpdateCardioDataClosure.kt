/*
 * Forwards each tap on a cardio data field (duration, distance, speed, rest) to the detail
 * screen's presenter as openEditor with the matching input field type. The presenter is a lateinit
 * injected in ActivityDetailActivity.onCreate, so a tap arriving before injection would throw.
 */
package velrato.android.virtuagym.presentation.screen.activity.detail.view

import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter

class ActivityDetailActivityUpdateCardioDataClosure(
    private val activity: ActivityDetailActivity,
) : CardioDataCollectionView.Listener {

    override fun onDurationClicked() {
        activity.presenter.openEditor(ActivityEditorPresenter.InputFieldType.DURATION)
    }

    override fun onDistanceClicked() {
        activity.presenter.openEditor(ActivityEditorPresenter.InputFieldType.DISTANCE)
    }

    override fun onSpeedClicked() {
        activity.presenter.openEditor(ActivityEditorPresenter.InputFieldType.SPEED)
    }

    override fun onRestClicked() {
        activity.presenter.openEditor(ActivityEditorPresenter.InputFieldType.REST)
    }
}
