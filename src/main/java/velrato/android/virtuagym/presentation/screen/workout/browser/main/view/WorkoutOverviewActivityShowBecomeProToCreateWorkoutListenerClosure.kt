/*
 * When the become-pro dialog shown for creating a workout asks for it, opens the become-pro screen
 * with the message type's translation.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

class WorkoutOverviewActivityShowBecomeProToCreateWorkoutListenerClosure(val activity: WorkoutOverviewActivity) : BecomeProController.Listener {
    override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
        activity.navigator.openBecomePro(messageType.translation)
    }
}
