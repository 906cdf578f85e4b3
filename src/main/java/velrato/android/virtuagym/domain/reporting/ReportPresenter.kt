/*
 * Shows a dialog asking for a free-text reason to report a user, message, update or comment, and
 * passes a non-blank reason to a ReportReasonHandler bound to that type and target id. The handler
 * reads this presenter's injected fields and its coroutine scope when OK is pressed, so injection
 * must be done before the dialog is shown.
 */
package velrato.android.virtuagym.domain.reporting

import android.app.Dialog
import android.content.Context
import velrato.android.common.domain.UserDetails
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.presentation.widget.dialog.EditTextDialog
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ReportPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var context: Context
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var apiClient: RetrofitApiClient

    /**
     * The id string is what the request carries as report_type, e.g. COMMENT sends "comment".
     */
    enum class Type(val id: String) {
        USER("user"),
        MESSAGE("message"),
        UPDATE("update"),
        COMMENT("comment")
    }

    fun showReasonDialog(type: Type, targetId: Long) {
        val reasonHandler = ReportReasonHandler(this, type, targetId)
        EditTextDialog(context, object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                // The cast relies on the listener only getting back the EditTextDialog it was
                // created with.
                dialog as EditTextDialog
                val reason = dialog.binding.editText.text.toString()
                // An empty or whitespace-only reason keeps the dialog open with an error on the
                // field, and no report is sent.
                if (reason.isBlank()) {
                    dialog.binding.editText.error = context.getString(R.string.dialog_report_reason_empty)
                } else {
                    reasonHandler.invoke(reason)
                    // The request runs in a coroutine, so the dialog closes before the result
                    // dialog appears.
                    dialog.dismiss()
                }
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        }).apply {
            positiveText = this@ReportPresenter.context.getString(R.string.done)
            setTitle(R.string.report)
            maxLength = 255
            maxLines = 10
            hint = this@ReportPresenter.context.getString(R.string.dialog_report_description)
            show()
        }
    }
}
