/*
 * Handles clicks on the activity detail screen, where the mode fixed at construction chooses
 * between opening a note editor, finishing with edited data and showing a month calendar. Modes 0
 * and 2 both open the personal note editor. Any mode outside 0 to 3 opens the workout note editor.
 */
package app.activity.detail

import android.view.View
import app.ui.dispatch.LambdaDispatcher
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity

class ActivityDetailViewClickListener(private val activity: ActivityDetailActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(it: View) {
        when (mode) {
            0 -> {
                activity.presenter.openEditor(ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE)
            }

            1 -> {
                val presenter = activity.presenter
                // The click does nothing until the presenter holds editable data.
                val data = presenter.activityEditableData ?: return
                // A tracked flow goes to the pro screen instead of finishing with the data.
                if (presenter.view.flowConfig.isTracked) {
                    presenter.view.openProScreen()
                } else {
                    presenter.view.finishWithEditableData(data)
                }
            }

            2 -> {
                activity.presenter.openEditor(ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE)
            }

            3 -> {
                val presenter = activity.presenter
                // Same guard as mode 1: with no editable data, no calendar is shown.
                presenter.activityEditableData ?: return
                val view = presenter.view
                // Falls back to the current time when the flow config has no date
                val date = view.flowConfig.timestamp ?: Timestamp.Factory.now()
                MonthCalendarBottomSheetFragment.Companion.createForDate(
                    date,
                    { picked -> LambdaDispatcher(view, 25).invoke(picked) }
                ).showBottomSheetFragment(view.binding.root)
            }

            else -> {
                activity.presenter.openEditor(ActivityEditorPresenter.InputFieldType.WORKOUT_NOTE)
            }
        }
    }
}
