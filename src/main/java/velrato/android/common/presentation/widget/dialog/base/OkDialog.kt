/*
 * A single-button dialog with an OK label whose click is handed to onOkClickedListener.
 */
package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import velrato.android.virtuagym.pro.huxsport.R

abstract class OkDialog(context: Context) : SingleButtonDialog(context) {

    /**
     * The default handler dismisses the dialog. Replacing it takes over what OK does, including
     * whether the dialog closes.
     */
    var onOkClickedListener: OkClickedListener = object : OkClickedListener {
        override fun onOkClicked(dialog: Dialog?) {
            dialog?.dismiss()
        }
    }

    final override val buttonTextResId: Int
        get() = R.string.dialog_button_ok

    final override fun onButtonClicked(dialog: Dialog) {
        onOkClickedListener.onOkClicked(dialog)
    }

    interface OkClickedListener {
        fun onOkClicked(dialog: Dialog?)
    }
}
