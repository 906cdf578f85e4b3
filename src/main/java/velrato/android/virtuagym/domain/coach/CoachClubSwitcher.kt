/*
 * Switches a coach to another club by starting the background sync of the coach's selected client
 * and returning to the earlier club when that fails. scheduleClientSync records the current club
 * id, starts the sync work and observes its work states. On each state, a CoachClubSwitchAction
 * receives this switcher together with the target and previous club ids, the onError callback goes
 * to a CallbackAdapter, and the work info goes to a WidgetLambdaDispatcher. All injected fields
 * must be set before either method is called.
 */
package velrato.android.virtuagym.domain.coach

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.work.ExistingWorkPolicy
import app.callbacks.CallbackAdapter
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.observeWorkStates
import velrato.android.features.habits.presentation.screen.detail.WidgetLambdaDispatcher
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import javax.inject.Inject

class CoachClubSwitcher @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var switchClub: SwitchClub

    @Inject
    lateinit var coachClientSyncTask: CoachClientSyncTask

    @Inject
    lateinit var memberPermissionsSyncTask: MemberPermissionsSyncTask

    @Inject
    lateinit var clubSyncTask: ClubSyncTask

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * Undoes a failed switch. If the user is still on previousClubId, no switch took place, so
     * only an exception is recorded. Otherwise it switches back first and only then syncs member
     * permissions.
     */
    suspend fun switchBackIfAlreadySwitched(previousClubId: Long) {
        Logger.log("Switching back to previous club because switching failed.")
        if (userDetails.clubId == previousClubId) {
            Logger.recordException(Throwable("Unable to switch"))
        } else {
            switchClub.switchToAsync(previousClubId)
            memberPermissionsSyncTask.syncAsync()
        }
    }

    fun scheduleClientSync(
        clubId: Long,
        mainActivityLifecycleScope: LifecycleCoroutineScope,
        onComplete: () -> Unit,
        onError: () -> Unit
    ): Unit? {
        // Read before the sync starts, so this is the club the user was on before the switch.
        val previousClubId = userDetails.clubId

        // With KEEP, a sync of this type that is already enqueued or running is kept rather than
        // replaced.
        syncWorkerManager.startSync(
            FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type,
            ExistingWorkPolicy.KEEP
        ).observeWorkStates(
            CoachClubSwitchAction(
                mainActivityLifecycleScope,
                this,
                clubId,
                previousClubId,
                onComplete
            ),
            CallbackAdapter(onError, 4),
            { workInfo -> WidgetLambdaDispatcher(22)(workInfo) },
        )
        return Unit
    }

}
