/*
 * Lazy initializer that reads the sync worker type from the activity's launching intent; a missing
 * or differently typed extra makes the cast throw.
 */
package velrato.android.common.presentation.screen.adminsettings

import velrato.android.common.domain.sync.worker.SyncWorkerManager

internal class SyncWorkerTypeProvider(private val activity: AdminSettingsActivity): () -> SyncWorkerManager.SyncWorkerType {
    override fun invoke() = activity.intent.getSerializableExtra(AdminSettingsActivity.EXTRA_SYNC_WORKER_TYPE) as SyncWorkerManager.SyncWorkerType
}
