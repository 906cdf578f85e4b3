/*
 * Routes a dialog button press to account unlock or password reset, chosen by the mode fixed at
 * construction, and then dismisses the dialog.
 */
package app.access.dialog

import android.content.DialogInterface
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView

class AccessDialogClickListener(private val view: AccessView, private val mode: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Only mode 0 opens account unlock, and the pressed button index is ignored.
        when (mode) {
            0 -> {
                view.presenter.navigator.openAccountUnlock()
                dialog.dismiss()
            }

            else -> {
                view.presenter.navigator.openPasswordReset()
                dialog.dismiss()
            }
        }
    }
}
