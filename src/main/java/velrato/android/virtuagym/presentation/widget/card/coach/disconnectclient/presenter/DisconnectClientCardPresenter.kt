/*
 * Drives a card that disconnects the selected client and shows two profile pictures.
 * disconnectClientFromMe runs in coroutineScope: it puts a non-cancelable loading dialog on the
 * view, awaits the interactor, then dismisses the dialog and tells the listener; failures dismiss
 * it and show an error dialog instead. refreshProfilePictures sets the user's avatar at once and
 * the client's picture after an async lookup. view must be assigned before either method is
 * called.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientDisconnectInteractor
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import javax.inject.Inject

class DisconnectClientCardPresenter @Inject constructor() : Presenter() {
    /**
     * Must be set before any method runs, or access throws.
     */
    lateinit var view: DisconnectClientCard

    @Inject lateinit var coachClientDisconnectInteractor: CoachClientDisconnectInteractor
    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var networkDetector: NetworkDetector

    fun disconnectClientFromMe() {
        coroutineScope.launch {
            try {
                view.apply {
                    // Stored on the view so dismissLoadingDialog can close it on both the success
                    // and failure paths.
                    loadingDialog = LoadingDialog(context, R.string.please_wait).apply {
                        color = accentColor.resolveColor()
                        // Keeps the user from dismissing the dialog while the disconnect is in
                        // flight.
                        setCancelable(false)
                        show()
                    }
                }

                coachClientDisconnectInteractor.disconnect()
                view.dismissLoadingDialog()
                // listener is nullable; without one, success has no further effect.
                view.listener?.onDisconnect()
            } catch (throwable: Throwable) {
                // Rethrowing keeps scope cancellation from being shown as an error dialog.
                if (throwable is CancellationException) throw throwable
                view.dismissLoadingDialog()
                // Every non-cancellation failure shows this same message.
                view.dialogFactory.getMessageDialogWithIcon(R.string.signuplogin_error_network_message, R.string.error_server_timeout).show()
            }
        }
    }

    fun refreshProfilePictures() {
        val welriNexPictureUrl = userDetails.avatarUrl
        // Set synchronously, before the client lookup starts.
        view.setWelriNexPicture(welriNexPictureUrl)

        coroutineScope.launch {
            val client = coachClientRepository.findSelectedAsync()
            // With no selected client the client picture is left unchanged.
            client?.apply {
                // A null picture is passed on as an empty string.
                view.setClientProfilePicture(client.getPictureOrDefault() ?: "")
            }
        }
    }

    interface View {
        fun setWelriNexPicture(url: String)
        fun setClientProfilePicture(url: String)
    }
}
