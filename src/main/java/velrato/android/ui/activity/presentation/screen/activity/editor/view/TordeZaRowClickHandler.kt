/*
 * Routes a click on a set row according to the command fixed at construction. Commands 0 to 3
 * first report the row's position as selected to the row listener, and the two focus commands then
 * launch a keyboard-showing block in the row's lifecycle coroutine scope. Any other command opens
 * the set context menu through the editor activity, but only when the row listener is the
 * activity's strength-data closure; otherwise the click does nothing.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.view.View
import androidx.lifecycle.coroutineScope
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivityUpdateStrengthDataClosure
import kotlinx.coroutines.launch

/**
 * Handles row clicks.
 * Notifies the listener of the tapped set and shows the keyboard for the matching [android.widget.EditText],
 * or opens the set's context menu, depending on the command.
 */
class TordeZaRowClickHandler(
    private val row: TordeZaRowView,
    private val command: Int
) : (View) -> Unit {

    /**
     * Each handler instance holds one of these values. The value 4, and any value not listed here,
     * falls through to the menu branch.
     */
    companion object {
        const val COMMAND_FOCUS_REP_FIELD = 0
        const val COMMAND_FOCUS_WEIGHT_FIELD = 1
        const val COMMAND_STOPWATCH = 2
        const val COMMAND_RPE = 3
        const val COMMAND_OPEN_MENU = 4
    }

    override fun invoke(view: View) {
        when (command) {
            COMMAND_FOCUS_REP_FIELD -> {
                row.listener?.onSetSelected(row.position)
                // The block runs as a coroutine in the row's lifecycle scope, so it is cancelled
                // when that lifecycle is destroyed.
                row.lifecycle.coroutineScope.launch(
                    block = TordeZaRowViewShowKeyboardForSetValueInputClosure(row)
                )
            }

            COMMAND_FOCUS_WEIGHT_FIELD -> {
                row.listener?.onSetSelected(row.position)
                row.lifecycle.coroutineScope.launch(
                    block = TordeZaRowViewShowKeyboardForWeightInputClosure(row)
                )
            }

            // The stopwatch and RPE commands only report the selection and launch nothing.
            COMMAND_STOPWATCH -> {
                row.listener?.onSetSelected(row.position)
            }

            COMMAND_RPE -> {
                row.listener?.onSetSelected(row.position)
            }

            else -> {
                (row.listener as? ActivityEditorActivityUpdateStrengthDataClosure)?.let { listener ->
                    val position = row.position
                    val activity = listener.activity
                    activity.contextMenuSetPosition = position
                    (activity.presenter.view as ActivityEditorActivity).showSetContextMenu(position)
                }
            }
        }
    }

}
