package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import androidx.work.WorkInfo
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.extensions.setGone
import velrato.android.virtuagym.pro.huxsport.R

class SyncStatusObserver(private val presenter: HomeMyPlanPresenter, val position: Int) : (Any?) -> Unit {

    // Position 0 observes sync failures, any other position observes the sync work state.
    override fun invoke(param: Any?) {
        with(presenter.view) {
            when (position) {
                0 -> {
                    // The cast throws ClassCastException if position 0 receives anything but a
                    // SyncFailure, including null.
                    val syncFailure = param as SyncWorker.SyncFailure
                    when (syncFailure.reason) {
                        // A sync refused by the time limit is no failure to report: no sync runs,
                        // so the syncing indicator slides out.
                        SyncWorker.SyncFailure.Type.TIME_LIMIT -> binding.syncingIndicator.slideOut()
                        else -> {
                            binding.syncingIndicator.setSyncingText(resources.getString(R.string.sync_failed))
                            binding.syncingIndicator.showError()
                        }
                    }
                }
                else -> {
                    // Any other position expects a WorkInfo; a null or other type throws here.
                    val workInfo = param as WorkInfo
                    when (workInfo.state) {
                        WorkInfo.State.RUNNING -> {
                            // Sync start is tracked only for the RUNNING state and only while
                            // habits are visible; every other state is ignored.
                            if (habitsVisible)
                                presenter.analyticsInteractor.trackSyncStarted("manual_my_plan")
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
