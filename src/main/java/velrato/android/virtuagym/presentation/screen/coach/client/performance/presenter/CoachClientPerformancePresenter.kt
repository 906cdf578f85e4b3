/*
 * Shows a one-time coach tip on the client performance tab and refreshes that tab's cards when a
 * sync ends. The fragment must assign `view` before calling `subscribeToSyncEvents` or
 * `showTabTip`, because both cast `view` to `CoachClientPerformanceFragment` and reach into its
 * binding, and reading an unassigned lateinit throws. A preference flag is the only state kept
 * between visits: it defaults to true and is set to false once the coach dismisses the tip. Sync
 * error, start and finish events all stop the pull-to-refresh spinner. Only a finished event that
 * the sync action accepts also refreshes the cards and re-checks the tip.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.CoroutineBus
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.tabtip.TipCard
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class CoachClientPerformancePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor

    lateinit var view: View

    interface View

    /**
     * The tip shows only when a coaching client is selected and the flag is still true. A missing
     * flag reads as true, so the tip keeps appearing until it is dismissed.
     */
    fun showTabTip() {
        val tabTipEnabled = VelratoAppBase.prefs
            .getBoolean("coach.tab_tip_coach_performance_enabled", true)
        if (userDetails.isCoachingClientSelected && tabTipEnabled) {

            // This throws ClassCastException if `view` holds any other View implementation.
            val performanceFragment = view as CoachClientPerformanceFragment

            performanceFragment.binding.tipCard.show(
                performanceFragment.resources.getString(R.string.performance_tab_tip_title),
                performanceFragment.resources.getString(R.string.performance_tab_tip_explanation),
                object : TipCard.Listener {
                    override fun onDismiss() {
                        // Writes false under the same key read above, so later calls skip the tip.
                        VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_performance_enabled", false)
                    }
                }
            )

            performanceFragment.binding.tipCard.setPointerWeights(2, 5)
        }
    }

    fun subscribeToSyncEvents() {
        // Error and start events do nothing but end the refresh spinner.
        CoroutineBus.subscribe(SyncBus.syncErrorEvents, coroutineScope) {
            (view as CoachClientPerformanceFragment).stopRefreshing()
        }

        CoroutineBus.subscribe(SyncBus.syncStartedEvents, coroutineScope) {
            (view as CoachClientPerformanceFragment).stopRefreshing()
        }

        // Finished events go through `runIfMatching`, so the card refresh below runs only for
        // events the action accepts.
        val action = object : CoachClientSyncFinishedAction() {
            override fun onSyncFinished() {
                with(view as CoachClientPerformanceFragment) {
                    stopRefreshing()
                    binding.activateClientCard.updateVisibility()
                    binding.progressCard.updateVisibility()
                    binding.historyCard.updateVisibility()
                    binding.statisticsCard.updateVisibility()
                    binding.bodyCompositionCard.updateVisibility()
                    // Re-evaluates the tip after the cards update, using the selected-client state
                    // as it stands after the sync.
                    showTabTip()
                }
            }
        }
        CoroutineBus.subscribe(SyncBus.syncFinishedEvents, coroutineScope) { syncFinishedEventArgs ->
            action.runIfMatching(syncFinishedEventArgs)
        }
    }
}
