/*
 * Runs one of two fixed reactions on the presenter's view to the end of a club switch, chosen by
 * kind at construction, when invoked with no arguments.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter

import android.app.Activity
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.jvm.functions.Function0

/**
 * Kind 0 closes the switcher after a successful club switch; any other kind reports a failed switch.
 */
class ClubSwitcherAction(val presenter: CoachClubSwitcherPresenter, val kind: Int) : Function0<Unit> {

    override fun invoke(): Unit =
        when (kind) {
            0 -> {
                val view = presenter.view
                // The result is set before finish so that the launching screen receives RESULT_OK.
                view.setResult(Activity.RESULT_OK)
                view.finish()
                presenter.view.dismissLoadingDialog()
                Unit
            }
            else -> {
                // Only the failure path clears isSwitching; on success the screen finishes with
                // the flag still set.
                presenter.isSwitching = false
                presenter.view.dismissLoadingDialog()
                val view = presenter.view
                val dialogFactory = view.dialogFactory
                dialogFactory.getMessageDialog(view.resources.getString(R.string.error_switching_club)).show()
                Unit
            }
        }
}
