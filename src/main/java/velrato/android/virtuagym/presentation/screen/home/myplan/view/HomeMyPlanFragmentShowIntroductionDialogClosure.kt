/*
 * Responds to OK in the introduction dialog by having the fragment's presenter enable the default
 * habits, then dismisses the dialog.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkDialog

class HomeMyPlanFragmentShowIntroductionDialogClosure(
    private val fragment: HomeMyPlanFragment
) : OkDialog.OkClickedListener {
    override fun onOkClicked(dialog: Dialog?) {
        fragment.presenter.enableDefaultHabits()
        dialog?.dismiss()
    }
}
