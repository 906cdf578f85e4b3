/*
 * A SyncTask subclass that gives the sync closures access to the field-injected ActivitySyncTask.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.common.domain.sync.task.SyncTask

import javax.inject.Inject

class ActivitySyncTaskWrapper @Inject constructor() : SyncTask() {

    @Inject
    lateinit var activitySyncTask: ActivitySyncTask
}
