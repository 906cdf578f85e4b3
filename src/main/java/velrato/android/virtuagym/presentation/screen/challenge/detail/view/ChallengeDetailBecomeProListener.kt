/*
 * Turns a become-pro request from BecomeProController into navigation, opening the become-pro
 * screen through the activity presenter's navigator with the message type's translation.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

class ChallengeDetailBecomeProListener(private val activity: ChallengeDetailActivity) : BecomeProController.Listener {

    override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
        activity.presenter.navigator.openBecomePro(messageType.translation)
    }
}
