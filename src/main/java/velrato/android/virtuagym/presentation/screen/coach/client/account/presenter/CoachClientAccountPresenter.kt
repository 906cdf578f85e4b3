/*
 * Presenter for the coach's client-account screen. It handles pull-to-refresh by syncing the
 * selected client, and it confirms and then performs the unsubscribe of that client. When a
 * matching sync finishes, it reloads the screen's cards. subscribeToSyncEvents must run first
 * because it sets the view that every other method uses. Unsubscribe flows from the prompt dialog
 * to a coroutine, then to an Rx single whose result goes to ClientUnsubscribeCallback.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientUnsubscribeInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragmentShowUnsubscribePromptDialogClosure
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction
import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

import javax.inject.Inject

class CoachClientAccountPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var coachClientUnsubscribeInteractor: CoachClientUnsubscribeInteractor

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var memberPermissionsRepository: MemberPermissionsRepository

    /**
     * Holds the Rx subscription of each unsubscribe request until the presenter's coroutine job
     * completes.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Read before subscribeToSyncEvents sets it, this throws UninitializedPropertyAccessException.
     */
    lateinit var view: CoachClientAccountFragment

    /**
     * Does not itself suspend: it shows a loading dialog, then subscribes to the unsubscribe
     * single and returns.
     */
    private suspend fun unsubscribeClient() {
        view.apply {
            // With no attached activity the dialog is null, the safe calls skip it, and the
            // request still runs.
            loadingDialog = activity?.let { LoadingDialog(it, R.string.please_wait) }
            loadingDialog?.color = accentColor.resolveColor()
            // Not cancelable, so only the callback's dismissLoadingDialog closes it once the
            // request ends.
            loadingDialog?.setCancelable(false)
            loadingDialog?.show()
        }

        // Callback 0 handles success, callback 1 handles errors
        val onSuccess = ClientUnsubscribeCallback(this, 0)
        val onError = ClientUnsubscribeCallback(this, 1)
        val single = coachClientUnsubscribeInteractor.unsubscribeSelectedCoachClient()
        // Adds another completion handler on every unsubscribe; when the scope's Job completes,
        // all held subscriptions are cleared, so a late result no longer reaches the view.
        coroutineScope.coroutineContext[Job]?.invokeOnCompletion { subscriptions.clear() }
        subscriptions.add(
            single.subscribe(
                { it -> onSuccess.invoke(it) },
                { it -> onError.invoke(it) },
            ),
        )
    }

    /**
     * Pull to refresh: the selected client is synced again (the sync-finished subscription then
     * reloads the cards); offline there is nothing to sync and the indicator stops.
     */
    fun onRefresh() {
        // Offline, no sync is started, so no sync event would stop the indicator; it is stopped
        // here instead.
        if (networkDetector.isOnline()) {
            syncWorkerManager.startSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
        } else {
            view.stopRefreshing()
        }
    }

    /** The unsubscribe card asks for confirmation first; OK goes to onUnsubscribeConfirmDialogOkClicked. */
    fun onUnsubscribeClicked() {
        view.dialogFactory.getPromptDialogWithMessage(
            view.resources.getString(R.string.dialog_coach_client_unsubscribe_message)
        ).apply {
            listener = CoachClientAccountFragmentShowUnsubscribePromptDialogClosure(view)
        }.show()
    }

    /**
     * Runs the unsubscribe in the presenter's scope, so it is tied to that scope's lifetime.
     */
    fun onUnsubscribeConfirmDialogOkClicked() {
        coroutineScope.launch {
            unsubscribeClient()
        }
    }

    interface View

    fun subscribeToSyncEvents(view: CoachClientAccountFragment) {
        this.view = view
        // runIfMatching only calls onSyncFinished for matching results; the cards reload only
        // then.
        val action = object : CoachClientSyncFinishedAction() {
            override fun onSyncFinished() {
                view.apply {
                    view.stopRefreshing()
                    binding.clientInfoCard.presenter.loadSelectedCoachClient()
                    binding.productCard.refresh()
                    binding.proStatusCard.refresh()
                    updateCardMargins()
                }
            }
        }

        // All three subscriptions live in coroutineScope and end with it.
        CoroutineBus.subscribe(SyncBus.syncFinishedEvents, scope = coroutineScope) { result ->
            action.runIfMatching(result)
        }
        // Any sync start or sync error stops the refresh indicator, whichever sync it belongs to.
        CoroutineBus.subscribe(SyncBus.syncStartedEvents, scope = coroutineScope) {
            view.stopRefreshing()
        }
        CoroutineBus.subscribe(SyncBus.syncErrorEvents, scope = coroutineScope) {
            view.stopRefreshing()
        }
    }
}
