/*
 * Forwards become-pro requests to the given view's listener. Nothing happens when that listener is
 * null.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

class ActivityVideoViewShowAnimationsProDialogListenerClosure(val view: ActivityVideoView) : BecomeProController.Listener {
    override fun onBecomeProRequested(messageType: BecomeProController.BecomeProMessageType) {
        view.listener?.onBecomeProMessage(messageType)
    }
}
