/*
 * Prompts the user to turn location on: OK opens the system location settings screen and dismisses
 * the dialog, while Cancel only cancels it.
 */
package velrato.android.common.presentation.widget.dialog.location

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.virtuagym.pro.huxsport.R

class RequestLocationEnabledDialog(context: Context) :
    PromptDialog(context, R.string.enable_location, R.string.request_location) {

    init {
        // Set during construction, so a listener assigned afterwards replaces this one.
        listener = Listener()
    }

    open class Listener : OkCancelDialog.Listener {
        override fun onOkClicked(dialog: Dialog?) {
            // Unlike cancel, a null dialog throws here.
            dialog!!.context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            dialog.dismiss()
        }

        override fun onCancelClicked(dialog: Dialog?) {
            dialog?.cancel()
        }
    }
}
