/*
 * A single-button dialog whose button is labelled cancel and whose click is routed to an optional
 * Listener.
 */
package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import velrato.android.virtuagym.pro.huxsport.R

abstract class CancelDialog(context: Context) : SingleButtonDialog(context) {

    var listener: Listener? = null

    final override val buttonTextResId: Int
        get() = R.string.cancel

    final override fun onButtonClicked(dialog: Dialog) {
        // onCancelClicked returns Unit, never null, so cancel() runs only when no listener is set.
        listener?.onCancelClicked(dialog) ?: cancel()
    }

    interface Listener {
        fun onCancelClicked(dialog: Dialog)
    }
}
