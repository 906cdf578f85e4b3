/*
 * Handles the invite dialog's buttons: positive starts syncCaltaDor on the activation presenter,
 * closing removes the dialog fragment, and negative or neutral do nothing.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment

class BriroToActivityShowInviteDialogIfNeededClosure(
    private val activity: BriroToActivity,
) : CustomDialogFragment.Listener {

    override fun dialogClosed() {
        with(activity) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where a plain commit would throw.
            supportFragmentManager.beginTransaction().remove(invitationDialogFragment).commitAllowingStateLoss()
        }
    }

    override fun onNegativeClicked() {
        // No-op
    }

    override fun onNeutralClicked() {
        // No-op
    }

    override fun onPositiveClicked() {
        activity.activateClientCoachClientPresenter.syncCaltaDor()
    }
}
