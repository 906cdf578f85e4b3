/*
 * Rx error callback for the client activation presenter; each branch dismisses the loading dialog
 * before showing its message.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.virtuagym.pro.huxsport.R
import rx.functions.Action1

class ActivationErrorHandler(
    val presenter: ActivateCoachClientPresenter,
    val id: Int
) : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        // Id 0 reports no network; any other id, as the invite email request uses, reports a
        // missing member email.
        when (id) {
            0 -> {
                presenter.view.dismissLoadingDialog()
                presenter.view.dialogFactory.getMessageDialogFromResource(R.string.error_no_network_connection).show()
            }
            else -> {
                presenter.view.dismissLoadingDialog()
                presenter.view.showNoMemberEmailError()
            }
        }
    }
}
