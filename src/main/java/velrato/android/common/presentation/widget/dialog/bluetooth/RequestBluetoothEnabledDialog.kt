/*
 * Prompt dialog built from the info and bluetooth_enabling_failed strings, with its own Listener
 * installed at construction. OK opens the system Bluetooth settings screen and dismisses the
 * dialog, while cancel only cancels it.
 */
package velrato.android.common.presentation.widget.dialog.bluetooth

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.virtuagym.pro.huxsport.R

class RequestBluetoothEnabledDialog(context: Context) : PromptDialog(context, R.string.info, R.string.bluetooth_enabling_failed) {

    init {
        listener = Listener()
    }

    /**
     * Open so that callers can subclass it and replace the listener set in init.
     */
    open class Listener : OkCancelDialog.Listener {
        override fun onCancelClicked(dialog: Dialog?) {
            dialog?.cancel()
        }

        override fun onOkClicked(dialog: Dialog?) {
            val bluetoothSettings = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            dialog!!.context.startActivity(bluetoothSettings)
            dialog.dismiss()
        }
    }
}
