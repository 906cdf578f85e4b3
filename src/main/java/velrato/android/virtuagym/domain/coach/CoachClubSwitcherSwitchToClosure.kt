package velrato.android.virtuagym.domain.coach

import velrato.android.common.extensions.await
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncOnSubscribe
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

// Switches to the selected club and syncs its data, switching back to the previous club when syncing fails.
internal class CoachClubSwitcherSwitchToClosure(
    private val switcher: CoachClubSwitcher,
    private val clubId: Long,
    private val previousClubId: Long,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Switches to the selected club before its data is synced
        switcher.switchClub.switchToAsync(clubId)
        // The three syncs run in order, and the first failure skips the remaining ones.
        try {
            rx.Single.create(MemberPermissionsSyncOnSubscribe(switcher.memberPermissionsSyncTask))
                .await()
            switcher.clubSyncTask.syncClubs().await()
            switcher.coachClientSyncTask.runSync().await()
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            Logger.recordException(exception)
            switcher.switchBackIfAlreadySwitched(previousClubId)
        }
        // Needs to happen whether or not the syncs succeed
        onComplete()
    }
}
