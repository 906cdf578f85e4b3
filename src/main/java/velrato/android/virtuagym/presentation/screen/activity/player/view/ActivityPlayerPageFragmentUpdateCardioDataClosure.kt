/*
 * Forwards taps on the player page's cardio fields to the fragment's presenter. Each tap opens
 * that field's input, whether duration, distance, rest or speed, through
 * showInputFieldWithDefaults. Unlike the strength listener, none of these passes a set position.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter

class ActivityPlayerPageFragmentUpdateCardioDataClosure internal constructor(
    private val fragment: ActivityPlayerPageFragment
) : CardioDataCollectionView.Listener {

    override fun onDurationClicked() {
        fragment.presenter.showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.DURATION)
    }

    override fun onDistanceClicked() {
        fragment.presenter.showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.DISTANCE)
    }

    /**
     * Rest here is opened without a position, whereas the strength listener opens REST for a
     * specific set.
     */
    override fun onRestClicked() {
        fragment.presenter.showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.REST)
    }

    override fun onSpeedClicked() {
        fragment.presenter.showInputFieldWithDefaults(ActivityEditorPresenter.InputFieldType.SPEED)
    }
}
