/*
 * Turns a click into a command on the owning cardio editor. Kinds 0, 1, 3 and 4 select the hours,
 * minutes, distance or speed input. Kinds 2 and 5 only request focus on seconds or calories. Any
 * other kind reports -1 to the editor's listener.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.view.View
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter

// kind selects which input of the cardio editor the click targets.
class CardioEditorClickListener(
    private val kind: Int,
    private val outer: CardioEditorView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                CardioEditorView.DEFAULT_VALUE
                ActivityEditorPresenter.InputFieldType.SET
                // The bare DEFAULT_VALUE and InputFieldType.SET expressions above have no effect;
                // only this call changes state.
                outer.selectHoursInput()
            }
            1 -> {
                CardioEditorView.DEFAULT_VALUE
                ActivityEditorPresenter.InputFieldType.SET
                outer.selectMinutesInput()
            }
            // Seconds and calories get plain focus instead of the select call used for the other
            // inputs.
            2 -> outer.requestSecondsFocus()
            3 -> {
                CardioEditorView.DEFAULT_VALUE
                ActivityEditorPresenter.InputFieldType.SET
                outer.selectDistanceInput()
            }
            4 -> {
                CardioEditorView.DEFAULT_VALUE
                ActivityEditorPresenter.InputFieldType.SET
                outer.selectSpeedInput()
            }
            5 -> outer.requestCaloriesFocus()
            else -> {
                CardioEditorView.DEFAULT_VALUE
                ActivityEditorPresenter.InputFieldType.SET
                // Catches every kind outside 0 to 5, including negative ones.
                outer.listener.onSelected(-1)
            }
        }
    }
}
