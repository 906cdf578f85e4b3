/*
 * Drives a coach's activation of the selected client. Sync and manual-invite events arrive over
 * CoroutineBus. A sync of coach clients runs first; then an invite key is fetched through the club
 * member requester, and the activation web page is opened with it. attachView must come first,
 * because it sets the lateinit view that every other method calls into. loadSelectedClient fills
 * selectedClient in the background for the email check. RxJava work is held in
 * CompositeSubscriptions and coroutine work runs in the presenter's coroutineScope. Each failure
 * path after the preparing state is shown dismisses it before reporting the error.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import android.content.Intent
import velrato.android.virtuagym.presentation.screen.coach.client.activate.ActivateCoachClientWebViewActivity
import androidx.work.ExistingWorkPolicy
import velrato.android.common.extensions.observeWorkStates
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivityShowSendManualInviteDialogClosure
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.CoachClientActivationInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ActivateCoachClientPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var activateClientBus: ActivateClientBus

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Set only by attachView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var view: BriroToActivity

    /**
     * Null until loadSelectedClient's coroutine finds a selected client; nothing here sets it back
     * to null.
     */
    var selectedClient: CoachClient? = null

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var coachClientActivationInteractor: CoachClientActivationInteractor

    /**
     * Holds the invite-key request subscription added in requestInviteKey.
     */
    val subscriptions = CompositeSubscription()

    val clickSubscriptions = CompositeSubscription()

    /** The local writes of a client after an invite was sent. */
    val clientUpdateSubscriptions = CompositeSubscription()

    fun requestInviteKey() {
        // The member id comes from this presenter's userDetails, while the club id below is read
        // from the interactor's own userDetails.
        val clientId = userDetails.selectedCoachClientMemberId
        view.showPreparingActivation()
        // The raw response is mapped to InviteKeyResult, so the callbacks only need its success
        // flag and inviteKey.
        val inviteKeyRequest = coachClientActivationInteractor.clubMemberRequester
            .getInviteKey(coachClientActivationInteractor.userDetails.clubId, clientId)
            .map { InviteKeyResult.from(it) }
            .applySchedulers()
        // Both callbacks end by dismissing the preparing state, and a stream error is reported the
        // same way as a response whose success is false.
        subscriptions.add(inviteKeyRequest.subscribe({ response ->
                if (response.success) {
                    val inviteKey = response.inviteKey
                    if (inviteKey != null) {
                        view.showInviteKey(inviteKey)
                    }
                    // Request code 10 is the manual activation's; the detail screen syncs the
                    // client again when the page returns OK.
                    navigator.startActivityForResultWithTransition(
                        Intent(navigator.activity, ActivateCoachClientWebViewActivity::class.java)
                            .putExtra("extra_activation_key", inviteKey),
                        10,
                        null
                    )
                    view.dismissPreparingActivation()
                } else {
                    view.dismissPreparingActivation()
                    view.showAutoActivationFailed()
                }
            }, { _ ->
            view.dismissPreparingActivation()
            view.showAutoActivationFailed()
        }))
    }

    /**
     * Must run before anything else touches view. The two subscriptions route ActivateClientBus
     * events: syncClicked starts syncCaltaDor, and manualInviteClicked opens a warning prompt.
     */
    fun attachView(view: BriroToActivity) {
        this.view = view

        CoroutineBus.subscribe(ActivateClientBus.syncClicked, coroutineScope) {
            syncCaltaDor()
        }

        CoroutineBus.subscribe(ActivateClientBus.manualInviteClicked, coroutineScope) {
            // The presenter's own view is used, because the prompt needs its dialogFactory and
            // resources.
            val activity = this@ActivateCoachClientPresenter.view
            val dialog = activity.dialogFactory.getPromptDialogWithMessage(activity.resources.getString(R.string.activation_by_coach_warning))
            // The listener is a closure over the activity, so the dialog's response is handled by
            // the screen rather than by this presenter.
            dialog.listener = BriroToActivityShowSendManualInviteDialogClosure(activity)
            dialog.show()
        }
    }

    /**
     * The lookup finishes later; a null result leaves the previous selectedClient in place.
     */
    fun loadSelectedClient() {
        coroutineScope.launch {
            coachClientRepository.findSelectedAsync()?.let {
                selectedClient = it
            }
        }
    }

    /**
     * Checks run in order: network, then email, then sync. Each early return happens before the
     * preparing state is shown, so nothing needs dismissing.
     */
    fun syncCaltaDor() {
        clickSubscriptions.clear()

        if (!networkDetector.isNetworkAvailable) {
            view.showNetworkError()
            return
        }

        // Check if member has email address
        val client = selectedClient
        // A null selectedClient, for example before loadSelectedClient completes, skips this check
        // and the sync still starts. Only a loaded client whose email is null or empty is stopped
        // here.
        if (client != null && client.email.isNullOrEmpty()) {
            view.showNoMemberEmailError()
            return
        }

        view.showPreparingActivation()
        // KEEP is WorkManager's policy of leaving already-enqueued unique work of the same name in
        // place instead of replacing it. The invite key is requested only from the first callback;
        // the second shows the auto-activation failure instead.
        syncWorkerManager.startSync(FitnessSyncWorkerType.COACH_CLIENTS_SYNC.type, ExistingWorkPolicy.KEEP).observeWorkStates({
                view.dismissPreparingActivation()
                requestInviteKey()
            }, {
                view.dismissPreparingActivation()
                view.showAutoActivationFailed()
            })
    }

    /** The client detail screen as the activation flow drives it. */
    interface View {
        /**
         * The message is given as a string resource id, not as text.
         */
        fun showLoadingDialog(messageResId: Int)
        fun dismissLoadingDialog()
        fun showPreparingActivation()
        fun dismissPreparingActivation()
        fun showInviteKey(inviteKey: String)
        fun showAutoActivationFailed()
    }
}
