/*
 * Decides whether leaving onboarding needs a full sync first, based on two unit-changed flags in
 * preferences. If either flag is set, it starts the FULL_SYNC worker and calls the activity's
 * onLoadingComplete once the work ends. Otherwise it only sets the activity's loadingComplete
 * flag. onViewCreated must be called first, because it assigns the lateinit activity that both
 * paths use.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter

import androidx.work.ExistingWorkPolicy
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.observeWorkStates
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity
import kotlinx.coroutines.launch
import javax.inject.Inject

class LoadingIntakePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    lateinit var activity: LoadingIntakeActivity

    interface View

    fun onViewCreated(activity: LoadingIntakeActivity) {
        this.activity = activity

        coroutineScope.launch {
            val weightChanged =
                VelratoAppBase.prefs.getBoolean("intake_weight_unit_changed", false)
            val heightChanged =
                VelratoAppBase.prefs.getBoolean("intake_height_unit_changed", false)

            if (weightChanged || heightChanged) {
                // With KEEP, an existing unique work of the same name is left running rather than
                // replaced. Both the success and the failure callbacks finish loading, so a failed
                // sync does not block the screen.
                syncWorkerManager.startSync(
                    FitnessSyncWorkerType.FULL_SYNC.type,
                    ExistingWorkPolicy.KEEP,
                ).observeWorkStates(
                    { this@LoadingIntakePresenter.activity.onLoadingComplete() },
                    { _ -> this@LoadingIntakePresenter.activity.onLoadingComplete() },
                )
            } else {
                activity.loadingComplete = true
            }
        }
    }
}
