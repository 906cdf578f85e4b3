/*
 * Defines the single worker type for achievement sync: its name, the AchievementSyncWorker class
 * and the RETRIEVE_NON_EDITABLE sync type.
 */
package velrato.android.features.achievements.domain.sync

import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.domain.sync.worker.SyncWorkerManager.SyncWorkerType

enum class AchievementSyncWorkerType(val type: SyncWorkerType) {
	ACHIEVEMENT_SYNC(SyncWorkerType(
			"achievement_sync",
			AchievementSyncWorker::class.java,
			SyncType.RETRIEVE_NON_EDITABLE
	))
}
