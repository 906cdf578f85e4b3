/*
 * Wipes the user's habits by deleting every habit row, then resets the habit sync timestamp to 0.
 */
package velrato.android.features.habits.domain.db.habit

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.features.habits.domain.db.habit.operation.DeleteAllHabits
import javax.inject.Inject

public class UserHabitCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject
    public lateinit var dataMapper: HabitDataMapper

    @Inject
    public lateinit var syncInteractor: HabitSyncInteractor

    public suspend fun clean() {
        // Fails when the mapper has not been injected
        dataMapper
        DeleteAllHabits().executeSuspend()
        // This runs after the delete, so getLastSyncTimestamp reads 0 again, as it did before any
        // sync.
        syncInteractor.setSyncTimestamp(0L, null)
    }
}
