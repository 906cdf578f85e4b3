package velrato.android.virtuagym.domain.sync.task.habit

import velrato.android.features.habits.domain.sync.HabitsSync
import velrato.android.logging.Logger

/**
 * Syncs all Habits, but only when the sync permissions allow it.
 */
internal suspend fun HabitSyncTask.executeSync() {
    // When habits are disabled, nothing is synced and only the skip is logged.
    if (syncPermissionInteractor.isHabitsEnabled()) {
        Logger.log("Run Habits sync task")
        val habitSync = HabitsSync()
        habitSync.sync()
    } else {
        Logger.log("Run Habits sync task -- SKIPPED")
    }
}
