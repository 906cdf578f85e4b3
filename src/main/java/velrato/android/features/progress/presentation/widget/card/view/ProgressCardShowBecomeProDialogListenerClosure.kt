/*
 * Forwards a become-pro request from BecomeProController to the card presenter's navigator,
 * passing along the message type's translation.
 */
package velrato.android.features.progress.presentation.widget.card.view

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

class ProgressCardShowBecomeProDialogListenerClosure(
    val card: ProgressCard
) : BecomeProController.Listener {

    override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
        card.presenter.navigator.openBecomePro(messageType.translation)
    }
}
