package velrato.android.virtuagym.presentation.widget.dialog.food

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.widget.dialog.base.SingleButtonDialog
import velrato.android.virtuagym.presentation.navigation.FoodAppSwitchOkListener
import velrato.android.virtuagym.pro.huxsport.R

@StabilityInferred(parameters = 0)
class OpenFoodAppDialog(
    context: Context,
) : SingleButtonDialog(context) {
    /**
     * Must be set before bindContent runs, or reading it throws.
     */
    lateinit var text: String
    var okListener: FoodAppSwitchOkListener? = null

    /**
     * Zero is passed through unchanged as the button text id, so callers need to set a real string
     * resource.
     */
    @JvmField
    var okButtonTextId: Int = 0

    override fun getLayoutResId(): Int = R.layout.dialog_content_text

    public override fun bindContent() {
        findViewById<TextView>(R.id.text).text = text
    }

    override fun getOkButtonTextId(): Int = okButtonTextId

    override fun onOkClicked(dialog: Dialog) {
        okListener?.onOkClicked(dialog)
    }
}
