/*
 * Injectable SyncTask holding the permission check that its executeSync extension consults before
 * running the Habits sync.
 */
package velrato.android.virtuagym.domain.sync.task.habit

import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject

class HabitSyncTask @Inject constructor() : SyncTask() {
    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor
}
