/*
 * Creates dialogs bound to the injected Activity without showing them. The caller decides when to
 * show each one. All fields are lateinit and are filled by injection after construction, so any
 * getter called before that throws. Every prompt dialog gets the same listener: cancel cancels the
 * dialog, OK dismisses it, and a null dialog is ignored. The loading and date-picker dialogs take
 * their colour from the accent colour.
 */
package velrato.android.common.presentation.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import javax.inject.Inject

class DialogFactory @Inject constructor() {

    @Inject lateinit var activity: Activity
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var resourceRetriever: ResourceRetriever

    fun getMessageDialog(message: String): MessageDialog {
        // A null title gives a message-only dialog.
        return MessageDialog(activity, null, message)
    }

    fun getMessageDialogWithTitle(title: String?, message: String): MessageDialog {
        return MessageDialog(activity, title, message)
    }

    fun getMessageDialogFromResource(messageResource: Int): MessageDialog {
        // The string resource is resolved through the activity each time this is called.
        return MessageDialog(activity, null, activity.getString(messageResource))
    }

    fun getMessageDialogWithIcon(message: Int, icon: Int?): MessageDialog {
        // This overload receives the icon first and then the message resource id.
        return MessageDialog(activity, icon, message)
    }

    fun getPromptDialogWithMessage(message: String): PromptDialog {
        val promptDialog = PromptDialog(activity, message, 0)
        // cancel() also runs any cancel listener set on the dialog, while dismiss() only closes
        // it. So only the cancel button counts as a cancellation.
        promptDialog.listener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }
        return promptDialog
    }

    fun getPromptDialogWithMessageAndTitle(message: String, okTextResource: Int, iconResource: Int?): PromptDialog {
        // iconResource may be null. The message is passed as text, and the OK label as a resource
        // id.
        val promptDialog = PromptDialog(activity, iconResource, message, okTextResource)
        promptDialog.listener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }
        return promptDialog
    }

    fun getPromptDialogWithTitle(title: Int?, message: Int, okTextResource: Int): PromptDialog {
        // The title resource id is nullable. The message and OK label are resource ids.
        val promptDialog = PromptDialog(activity, title, message, okTextResource)
        promptDialog.listener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }
        return promptDialog
    }

    fun getPromptDialogWithTitleAndButtons(title: Int?, message: Int, okTextResource: Int, cancelTextResource: Int): PromptDialog {
        // Same as getPromptDialogWithTitle, plus a custom label for the cancel button.
        val promptDialog = PromptDialog(activity, title, message, okTextResource, cancelTextResource)
        promptDialog.listener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }
        return promptDialog
    }

    fun getPromptDialog(messageResource: Int, okTextResource: Int): PromptDialog {
        // Only the message and OK label resource ids are given, with no title or icon.
        val promptDialog = PromptDialog(activity, messageResource, okTextResource)
        promptDialog.listener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }
        return promptDialog
    }

    fun getOptionsDialog(options: List<String>, listener: DialogInterface.OnClickListener, title: String?): AlertDialog {
        val builder = AlertDialog.Builder(activity)
        // Items keep the list's order, so the listener's index matches the position in options.
        val optionsArray = options.toTypedArray<CharSequence>()
        // With a null title, the dialog shows only the item list.
        if (title != null) {
            builder.setTitle(title)
        }
        builder.setItems(optionsArray, listener)
        return builder.create()
    }

    fun getLoadingDialog(message: String): LoadingDialog {
        val dialog = LoadingDialog(activity, message)
        dialog.color = accentColor.resolveColor()
        // Back presses and outside taps cannot close it, so the caller must dismiss it.
        dialog.setCancelable(false)
        return dialog
    }

    fun getDatePickerDialog(): DatePickerDialog {
        val dialog = DatePickerDialog(activity)

        // Only the picker's text colour is set; the rest of its styling is left untouched.
        dialog.textColor = accentColor.resolveColor()

        return dialog
    }
}
