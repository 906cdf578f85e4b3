/*
 * Deletes every stored navigation item, then hands CLUB_APP_SETTINGS to clearLastSync, which is
 * the same option the custom home screen settings task clears, so running either task passes that
 * shared option.
 */
package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper
import velrato.android.common.domain.db.navigationitem.operation.DeleteAllNavigationItems
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

/**
 * Cleaning up club navigation items.
 */
class ClubNavigationItemsCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject
    lateinit var navigationItemDataMapper: NavigationItemDataMapper

    suspend fun clean() {
        with(navigationItemDataMapper) { DeleteAllNavigationItems().executeSuspend() }
        // Skipped if the delete above throws.
        clearLastSync(CommonSyncTimestampTracker.Options.CLUB_APP_SETTINGS)
    }
}
