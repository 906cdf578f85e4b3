package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import velrato.android.common.extensions.setVisible
import velrato.android.logging.Logger

class SyncViewReloader(private val presenter: HomeMyPlanPresenter, val position: Int) : () -> Unit {

    // Position 0 shows the sync indicator, any other position reloads the views after a sync.
    override fun invoke() {
        // Position selects the role: 0 shows the sync indicator, any other value slides it out and
        // reloads data and views.
        when (position) {
            0 -> with(presenter.view.binding) {
                syncingIndicator.setVisible()
                syncingIndicator.showSyncing()
            }
            else -> {
                presenter.view.binding.syncingIndicator.slideOut()
                // Data reloads before reloadViews so the views are rebuilt from fresh data.
                presenter.loadHabits()
                Logger.log("Calling view.reloadViews from onSyncFinished", "Challenge call issue")
                presenter.view.reloadViews()
            }
        }
    }
}
