package velrato.android.virtuagym.presentation.screen.search.view

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

/**
 * Turns a become-pro request into the become-pro screen, opened by the presenter's navigator.
 */
class ExploreSearchActivityShowBecomeProListenerClosure(
    val activity: ExploreSearchActivity
) : BecomeProController.Listener {

    override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
        // The screen shows the translated message of the given type.
        activity.presenter.navigator.openBecomePro(messageType.translation)
    }
}
