/*
 * An ok/cancel dialog whose body is one message rendered as HTML into the text view of
 * dialog_content_text. Its constructors differ in whether the title, message and button labels
 * come as resource ids or as strings. Any label a constructor doesn't set stays as the base class
 * leaves it. The layout and the content step are final, so subclasses vary only the texts and the
 * listener.
 */
package velrato.android.common.presentation.widget.dialog.prompt

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import velrato.android.common.extensions.setHtmlText
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.huxsport.R

open class PromptDialog : OkCancelDialog {

    val message: String

    /**
     * Constructor with a prompt message, a message's title and a custom ok button text.
     */
    constructor(activity: Activity, @StringRes title: Int?, @StringRes message: Int, @StringRes okString: Int) : super(activity) {
        title?.let {
            setTitle(it)
        }
        this.message = activity.getString(message)
        positiveText = activity.getString(okString)
    }

    /**
     * Constructor with a prompt message, a message's title and custom ok and cancel buttons text.
     */
    constructor(activity: Activity, @StringRes title: Int?, @StringRes message: Int, @StringRes okString: Int, @StringRes cancelString: Int) : super(activity) {
        title?.let {
            setTitle(it)
        }
        this.message = activity.getString(message)
        positiveText = activity.getString(okString)
        negativeText = activity.getString(cancelString)
    }

    /**
     * Here the message is given as text, and the title and ok label as resource ids.
     */
    constructor(activity: Activity, title: Int?, message: String, okResId: Int) : super(activity) {
        title?.let {
            setTitle(it)
        }
        this.message = message
        positiveText = activity.getString(okResId)
    }

    /**
     * No title is set, and the labels come from the signuplogin error-button and cancel strings.
     */
    constructor(activity: Activity, message: String) : super(activity) {
        this.message = message
        positiveText = activity.getString(R.string.signuplogin_error_button)
        negativeText = activity.getString(R.string.cancel)
    }

    constructor(activity: Activity, text: String, unused: Int) : super(activity) {
        message = text
    }

    /**
     * The only constructor taking a plain Context, and the only one where the title is required.
     */
    constructor(context: Context, @StringRes title: Int, @StringRes message: Int) : super(context) {
        setTitle(title)
        this.message = context.getString(message)
    }


    final override val contentLayoutId: Int
        get() = R.layout.dialog_content_text

    final override fun populateContent() {
        val textView = findViewById<View>(R.id.text) as TextView
        setHtmlText(textView, message)
    }

    /**
     * deletePrompt goes through the (Activity, String, Int) constructor, so it sets only the
     * message and the delete title and keeps the base button labels.
     */
    companion object {
        /**
         * A prompt titled with the delete string (default button texts).
         */
        @JvmStatic
        fun deletePrompt(activity: Activity, message: String): PromptDialog =
            PromptDialog(activity, message, 0).apply { setTitle(R.string.delete) }
    }
}
