/*
 * Deletes all custom home screen settings, then passes CLUB_APP_SETTINGS to clearLastSync.
 */
package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper
import velrato.android.common.domain.db.customhomescreensettings.operation.DeleteAllCustomHomeScreenSettings
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubCustomHomeScreenSettingsCleanTask @Inject constructor() : RepoCleanTask() {

    /**
     * Field-injected after the no-argument constructor runs, so clean throws
     * UninitializedPropertyAccessException if it is called before injection.
     */
    @Inject
    lateinit var dataMapper: CustomHomeScreenSettingsDataMapper

    suspend fun clean() {
        with(dataMapper) { DeleteAllCustomHomeScreenSettings().executeSuspend() }
        // The navigation items task clears this same option.
        clearLastSync(CommonSyncTimestampTracker.Options.CLUB_APP_SETTINGS)
    }
}
