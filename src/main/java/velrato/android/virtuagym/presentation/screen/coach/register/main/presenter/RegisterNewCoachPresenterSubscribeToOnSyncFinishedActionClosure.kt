/*
 * When a sync finishes, switches the coach to the club with the highest id if that club is not
 * already active, then dismisses the loading dialog and publishes an exit event on the
 * registration bus. All of this runs in the presenter's coroutine scope. The scheduled switch gets
 * both callbacks, so the flow ends on success and on error alike.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSyncFinishedAction
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import kotlinx.coroutines.launch

class RegisterNewCoachPresenterSubscribeToOnSyncFinishedActionClosure(
    val presenter: RegisterNewCoachPresenter,
) : OnSyncFinishedAction() {

    override fun onSyncFinished() {
        presenter.coroutineScope.launch {
            val onSwitchFinished: () -> Unit = {
                presenter.view.dismissLoadingDialog()
                presenter.registerNewCoachBus.publish(RegisterNewCoachBus.exitEvents, Unit, null)
            }
            // Does the same as onSwitchFinished, so a failed switch still leaves the screen.
            val onSwitchSyncError: () -> Unit = {
                presenter.view.dismissLoadingDialog()
                presenter.registerNewCoachBus.publish(RegisterNewCoachBus.exitEvents, Unit, null)
            }
            val userDetails: UserDetails = presenter.userDetails
            // Switch to the coach club with the highest id when it isn't the active club yet
            val clubId = userDetails.coachClubs.maxOrNull()!!
            if (userDetails.clubId != clubId) {
                presenter.coachClubSwitcher.scheduleClientSync(
                    clubId,
                    presenter.coroutineScope,
                    onSwitchFinished,
                    onSwitchSyncError
                )
            } else {
                onSwitchFinished()
            }
        }
    }
}
