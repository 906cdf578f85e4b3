/*
 * Shows a one-button dialog whose body is a message rendered as HTML into the text view of
 * dialog_content_text. The title is optional, and the message is fixed at construction.
 */
package velrato.android.common.presentation.widget.dialog.message

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import velrato.android.common.extensions.setHtmlText
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.features.common.databinding.DialogContentTextBinding
import velrato.android.virtuagym.pro.huxsport.R

class MessageDialog : OkDialog {
    /**
     * Assigned only in inflateContent, and populateContent reads it, so calling populateContent
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var contentBinding: DialogContentTextBinding
    val message: String

    /**
     * A null title leaves the base title as it is, and the message id is resolved to text right
     * away.
     */
    constructor(context: Context, @StringRes title: Int?, @StringRes message: Int) : super(context) {
        title?.let {
            setTitle(it)
        }
        this.message = context.getString(message)
    }

    constructor(activity: Activity, title: String?, text: String) : super(activity) {
        this.title = title
        this.message = text
    }

    override val contentLayoutId = R.layout.dialog_content_text

    override fun inflateContent(layout: RelativeLayout?): View {
        contentBinding = DialogContentTextBinding.inflate(layoutInflater)
        return contentBinding.root
    }

    override fun populateContent() {
        setHtmlText(contentBinding.text, message)
    }
}
