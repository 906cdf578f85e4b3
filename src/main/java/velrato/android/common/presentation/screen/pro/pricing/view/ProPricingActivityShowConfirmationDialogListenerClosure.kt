/*
 * Gives both buttons of an OK/Cancel dialog the same outcome. Either button finishes the pricing
 * screen with RESULT_OK through the presenter's view, so the caller sees success either way.
 */
package velrato.android.common.presentation.screen.pro.pricing.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class ProPricingActivityShowConfirmationDialogListenerClosure(private val activity: ProPricingActivity) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        activity.presenter.view.finishWithResult()
    }

    override fun onOkClicked(dialog: Dialog?) {
        activity.presenter.view.finishWithResult()
    }
}
