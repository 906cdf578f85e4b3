/*
 * Drives the club switcher screen. It puts the clubs it is given into the activity's adapter,
 * handles the add button through the navigator, and switches club when an item is selected.
 * Selecting a club other than the current one launches a coroutine that calls switchTo. Only after
 * that call succeeds does it start a club sync and finish the screen.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.presenter

import androidx.lifecycle.coroutineScope
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

/**
 * See [ClubSwitcherActivity].
 */
class ClubSwitcherPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var retrieveInteractor: ClubSwitcherRetrieveInteractor

    @Inject
    lateinit var switchClub: SwitchClub

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    val subscriptions = CompositeSubscription()
    /**
     * Must be assigned before onClubsRetrieved runs; reading this lateinit earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ClubSwitcherActivity

    /** The add button opens the club finder, with no services preselected. */
    fun onAddClubClicked() {
        navigator.openPrideRel(ArrayList())
    }

    /** Shows the retrieved clubs in the list. */
    fun onClubsRetrieved(items: List<ClubSwitcherItem>) {
        view.adapter.items = items
        // The whole list is replaced, so a full refresh is signalled instead of per-item changes.
        view.adapter.notifyDataSetChanged()
    }

    interface View

    fun selectClub(item: ClubSwitcherItem) {
        // Tapping the club that is already current does nothing, so no switch or sync is started.
        if (!item.isCurrentClub) {
            // The coroutine is bound to the inherited lifecycle's scope, so it is cancelled once
            // that lifecycle is destroyed.
            lifecycle.coroutineScope.launch {
                // On failure nothing else runs and the screen stays open; on success the sync is
                // started before the screen finishes.
                switchClub.switchTo(clubId = item.clubId).onSuccess {
                    syncWorkerManager.startSync(FitnessSyncWorkerType.CLUB_SYNC.type)
                    navigator.finish()
                }
            }
        }
    }
}
