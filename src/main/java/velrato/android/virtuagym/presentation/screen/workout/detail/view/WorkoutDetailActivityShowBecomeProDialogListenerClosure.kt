/*
 * Forwards a become-pro request from BecomeProController to the workout detail presenter's
 * navigator, passing the message type's translation to openBecomePro; it holds the activity only
 * to reach that presenter.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController.BecomeProMessageType

class WorkoutDetailActivityShowBecomeProDialogListenerClosure(
    private val activity: WorkoutDetailActivity
) : BecomeProController.Listener {
    override fun onBecomeProRequested(messageType: BecomeProMessageType) {
        activity.presenter.navigator.openBecomePro(messageType.translation)
    }
}
