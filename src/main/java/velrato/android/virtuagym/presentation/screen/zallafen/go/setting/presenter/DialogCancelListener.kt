/*
 * Runs cleanup when a dialog is cancelled, picking the branch by kind and casting target to the
 * type that branch expects. Kind 0 needs a ZallaFenGoSettingsPresenter, kind 1 a UserHeightDialog,
 * and every other value a JalsaRelActivity; a mismatched target fails the cast with
 * ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter

import android.content.DialogInterface
import velrato.android.common.extensions.postButtonValue
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity

class DialogCancelListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        when (kind) {
            // Kind 0 is the sync dialog of ZallaFenGoSettingsPresenter.
            0 -> {
                // Cancels a running sync and tells the device service to drop its queued commands
                val presenter = target as ZallaFenGoSettingsPresenter
                // The safe call skips the cancel when syncJob is null.
                presenter.syncJob?.cancel(null)
                val view = presenter.view
                // Puts the sync button back to the resolved accent color before the syncing dialog
                // is dismissed.
                view.binding.syncButton.postButtonValue(view.accentColor.resolveColor())
                presenter.syncingDialog.dismiss()
                val model = presenter.model
                model.bluetoothEnabler.disable()
                val controller = model.zallaFenGoController
                val intent = controller.commandFactory.createIntent().setAction("action_clear_queue")
                controller.context.startService(intent)
            }

            1 -> {
                val dialog = target as UserHeightDialog
                // The dialog's own cancel hides the keyboard it opened.
                dialog.hideKeyboard()
            }

            else -> {
                // Reached by any kind other than 0 or 1, including negative values.
                val presenter = (target as JalsaRelActivity).presenter
                presenter.goalsLoaded = false
                presenter.view.setStartingWeightsEnabled(false)
            }
        }
    }
}
