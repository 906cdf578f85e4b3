/*
 * Routes the result of a client unsubscribe request back to the presenter's view. An id of 0 makes
 * the instance the success handler and any other id the error handler. Success is tracked in
 * analytics, then the loading dialog is dismissed and the screen finishes. An error dismisses the
 * dialog and, for HTTP errors, shows one of two message dialogs.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.virtuagym.pro.huxsport.R

class ClientUnsubscribeCallback(
    val presenter: CoachClientAccountPresenter,
    private val id: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Any id other than 0 takes the error branch, so p1 must then be a Throwable or the cast
        // below throws ClassCastException.
        when (id) {
            0 -> {
                presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_CLIENT_UNSUBSCRIPTION)
                presenter.view.run {
                    dismissLoadingDialog()
                    finish()
                }
            }
            else -> {
                val error = p1 as Throwable
                presenter.view.run {
                    dismissLoadingDialog()
                    // Errors that are not HttpError show no dialog; only the loading dialog is
                    // dismissed.
                    when (error) {
                        is HttpError ->
                            if (error.httpResponse.responseBody.contains("financial")) {
                                // When the response body contains "financial", the
                                // financial-link message is shown instead of the generic network
                                // error.
                                dialogFactory.getMessageDialogWithIcon(
                                    R.string.coach_client_unsubscribe_client_financial_link_error,
                                    R.string.error,
                                ).show()
                            } else {
                                // Every other HTTP error body shows the network-error and
                                // server-timeout strings.
                                dialogFactory.getMessageDialogWithIcon(
                                    R.string.signuplogin_error_network_message,
                                    R.string.error_server_timeout,
                                ).show()
                            }
                    }
                }
            }
        }
    }
}
