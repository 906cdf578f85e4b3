/*
 * Listens to the become-pro dialog and, on an upgrade request, opens the become-pro screen through
 * the card presenter's navigator with the message type's translation.
 */
package velrato.android.virtuagym.presentation.widget.fenbefen.view

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

class WorkoutsCardBecomeProListener(
    private val card: WorkoutsCard,
) : BecomeProController.Listener {

    override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
        card.cardPresenter.navigator.openBecomePro(messageType.translation)
    }
}
