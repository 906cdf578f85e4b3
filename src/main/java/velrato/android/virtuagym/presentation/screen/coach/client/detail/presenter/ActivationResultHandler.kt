/*
 * Success callback for the client activation flow, where the id set at construction picks the
 * result type it expects and how the presenter's view reacts. Id 1 handles a sent invite email: it
 * confirms to the user, stamps and stores the selected client, then starts a local update whose
 * result comes back to this class as id 3, which publishes the activation on the bus. Ids 0 and 2
 * report a network error, and any other id opens the activation web view with a received key.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus
import android.content.Intent
import velrato.android.coaching.domain.db.client.operation.UpdateCoachClient
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.virtuagym.presentation.screen.coach.client.activate.ActivateCoachClientWebViewActivity
import velrato.android.virtuagym.pro.huxsport.R

class ActivationResultHandler(
    val presenter: ActivateCoachClientPresenter,
    val id: Int
) : (Any) -> Unit {
    override fun invoke(
        result: Any
    ) {
        when (id) {
            0 -> {
                // Each branch casts the result to the type its id expects; a mismatched id and
                // result throws ClassCastException.
                result as SyncWorker.SyncFailure
                presenter.view.dismissLoadingDialog()
                presenter.view.showNetworkError()
            }
            1 -> {
                result as ApiResponse
                presenter.view.dismissLoadingDialog()

                // Clearing the request subscriptions does not cancel the update started below,
                // since that one goes into clientUpdateSubscriptions.
                presenter.subscriptions.clear()

                // Both selectedClient and its email must be non-null, or the double-bang throws;
                // the email fills the placeholder of the invite_email_sent_to string.
                presenter
                    .view
                    .dialogFactory
                    .getMessageDialog(
                        java.lang.String.format(
                            presenter.view.resources.getString(R.string.invite_email_sent_to),
                            presenter.selectedClient!!.email!!
                        )
                    )
                    .show()
                // Store when the invite was sent
                presenter.selectedClient?.apply {
                    lastInviteSent = Timestamp.Factory.now()
                    val interactor = presenter.coachClientActivationInteractor
                    // Setting modified to the current time and dirty to true marks the client as
                    // changed locally.
                    modified = Timestamp.Factory.now()
                    dirty = true
                    // The stored selected client gets the new invite time too.
                    CoachClientDataMapper.storeSelectedCoachClient(this)
                    // Update this client in the local db
                    presenter.clientUpdateSubscriptions.add(
                        UpdateCoachClient(this, interactor.coachClientDataMapper.mapper)
                            .toSingle()
                            .applySchedulers()
                            .subscribeOnSuccess(ActivationResultHandler(presenter, 3))
                    )
                }

                // Track this event
                presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_CLIENT_PROFILE_ACTIVATION_SENT)
            }
            2 -> {
                result as SyncWorker.SyncFailure
                presenter.view.dismissLoadingDialog()
                presenter.view.showNetworkError()
            }
            3 -> {
                // The update result is only cast, not read; the bus event fires only while a
                // client is selected.
                result as Int
                presenter.selectedClient?.let {
                    presenter.activateClientBus.publish(ActivateClientBus.memberActivated, Unit, presenter.coroutineScope)
                }
            }
            else -> {
                result as String
                presenter.view.dismissLoadingDialog()

                // Track this event
                presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_CLIENT_PROFILE_ACTIVATION_MANUAL)

                val navigator = presenter.navigator
                val intent = Intent(navigator.activity, ActivateCoachClientWebViewActivity::class.java)
                intent.putExtra("extra_activation_key", result)
                // The activation key reaches the web view under extra_activation_key, started with
                // request code 10.
                navigator.startActivityForResultWithTransition(intent, 10, null)
            }
        }
    }
}
