/*
 * Sends one report on the presenter's coroutine scope, then shows exactly one message dialog: the
 * server's status message on failure, a success text otherwise, or a network error text if
 * anything throws.
 */
package velrato.android.virtuagym.domain.reporting

import velrato.android.common.domain.api.report.client.ReportApiClient
import velrato.android.common.domain.api.report.requestbody.ReportRequestBody
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch

class ReportReasonHandler(
    private val presenter: ReportPresenter,
    private val type: ReportPresenter.Type,
    private val targetId: Long
) : (String) -> Unit {
    override fun invoke(reason: String) {
        presenter.coroutineScope.launch {
            try {
                // Creating the client or the request can throw; the catch below then shows the
                // network error.
                val reportApiClient = presenter.apiClient.reportApiClient.value as ReportApiClient
                // The target id goes out as a string, so 42 is sent as "42".
                val requestBody = ReportRequestBody(report_type = type.id, reported_subject_id = targetId.toString(), report_reason = reason)
                val response = reportApiClient.postReport(requestBody)
                // Test accounts always get the success dialog, even when the HTTP response failed.
                if (!response.raw().isSuccessful && !presenter.userDetails.isTestAccount()) {
                    // raw() gives the underlying HTTP response, whose message is the status reason
                    // phrase.
                    presenter.dialogFactory.getMessageDialog(response.raw().message).show()
                } else {
                    presenter.dialogFactory.getMessageDialogFromResource(R.string.dialog_report_successful).show()
                }
            } catch (e: Throwable) {
                presenter.dialogFactory.getMessageDialogFromResource(R.string.error_action_requires_network).show()
            }
        }
    }
}
