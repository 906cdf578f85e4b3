/*
 * Shows a single-button dialog whose body is one text view filled from text, whose button label is
 * okButtonTextId, and whose button click is handed to okListener along with the dialog.
 */
package velrato.android.virtuagym.presentation.widget.dialog.food

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.widget.dialog.base.SingleButtonDialog
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.virtuagym.pro.huxsport.R

@StabilityInferred(parameters = 0)
class OpenFoodAppDialog(
    context: Context,
) : SingleButtonDialog(context) {
    /**
     * Must be set before populateContent runs, or reading it throws.
     */
    lateinit var text: String
    /**
     * Optional; while it is null, pressing the button calls nothing here.
     */
    var okListener: OkDialog.OkClickedListener? = null

    @JvmField
    var okButtonTextId: Int = 0

    override val contentLayoutId: Int = R.layout.dialog_content_text

    public override fun populateContent() {
        findViewById<TextView>(R.id.text).text = text
    }

    /**
     * A getter rather than a stored copy, so it returns whatever okButtonTextId holds when it is
     * read, and 0 if it was never set.
     */
    override val buttonTextResId: Int get() = okButtonTextId

    override fun onButtonClicked(dialog: Dialog) {
        okListener?.onOkClicked(dialog)
    }
}
