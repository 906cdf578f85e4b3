/*
 * Records the user's answer from the starting-weights info dialog on the presenter.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class JalsaRelActivityShowStartingWeightsInfoDialogClosure(private val activity: JalsaRelActivity) : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        // Declining also turns starting weights off in the view; a null dialog still updates this
        // state.
        activity.presenter.goalsLoaded = false
        activity.presenter.view.setStartingWeightsEnabled(false)
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        activity.presenter.goalsLoaded = true
        dialog?.dismiss()
    }
}
