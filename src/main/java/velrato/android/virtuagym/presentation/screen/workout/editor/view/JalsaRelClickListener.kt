/*
 * Handles a click in the workout editor, choosing the action by the variant number. Variant 0
 * builds a menu of day actions and shows it through the editor's dialog factory. Any other variant
 * opens the training screen. Both read the presenter from the activity at click time, so they
 * always use its current state.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.View
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewDialogListener

// The variant selects which click action of the workout editor this listener handles.
class JalsaRelClickListener(val activity: JalsaRelActivity, val variant: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(variant)  {
            0 -> {
                val presenter = activity.presenter
                // The duplicate action is always offered.
                val options = java.util.ArrayList<JalsaRelDayMenuOption>()
                options.add(JalsaRelDayMenuOption.DUPLICATE_DAY)

                // This is true only when the days list holds at least three entries. For example,
                // a size of 3 gives 2 > 1 and adds delete, while a size of 2 does not.
                if (presenter.daysInteractor.days.size - 1 > 1) {
                    options.add(JalsaRelDayMenuOption.DELETE_DAY)
                }

                val editor = presenter.view
                // The names are built in the same order as the options, and that options list is
                // passed to the listener with them.
                val optionNames = ArrayList<String>()
                for (option in options) {
                    optionNames.add(editor.getString(option.nameResId))
                }

                editor.dialogFactory.getOptionsDialog(optionNames, NoteOverviewDialogListener(3,
                    editor, options), null).show()
            }

            else -> {
                val presenter = activity.presenter
                val navigator = presenter.navigator

                val builder = ActivityFlowConfig.Builder()
                        .apply { isAnimated = true }

                // The config stays animated either way, but it is made not visible until the
                // presenter reports that the goals are loaded.
                if (!presenter.goalsLoaded) {
                    builder.isVisible = false
                }
                navigator.openTrainingScreen(null, false, builder.build())
            }
        }
    }
}
