package velrato.android.virtuagym.presentation.screen.search.view

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

/**
 * Turns a become-pro request into a message shown by the presenter's navigator.
 */
class ExploreSearchActivityShowBecomeProListenerClosure(
    val activity: ExploreSearchActivity
) : BecomeProController.Listener {

    override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
        // Only the translated message for the given type is shown.
        activity.presenter.navigator.showMessage(messageType.translation)
    }
}
