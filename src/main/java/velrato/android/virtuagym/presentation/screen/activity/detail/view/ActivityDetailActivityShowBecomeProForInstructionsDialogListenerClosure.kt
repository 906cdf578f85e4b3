/*
 * Forwards a become-pro request from the dialog controller to the activity's navigator, passing
 * the message type's translation as the argument.
 */
package velrato.android.virtuagym.presentation.screen.activity.detail.view

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

class ActivityDetailActivityShowBecomeProForInstructionsDialogListenerClosure(
    private val activity: ActivityDetailActivity,
) : BecomeProController.Listener {

    override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
        activity.navigator.openBecomePro(messageType.translation)
    }
}
