/*
 * Worker that supplies AchievementSyncTask.sync as its sync Single and reports the
 * ACHIEVEMENT_SYNC worker type, with dependencies injected from the achievements component.
 */
package velrato.android.features.achievements.domain.sync

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager.SyncWorkerType
import velrato.android.common.injection.CommonInjector
import velrato.android.features.achievements.injection.component.AchievementsApplicationComponent
import rx.Single
import javax.inject.Inject

class AchievementSyncWorker(
		context: Context,
		params: WorkerParameters) : SyncWorker(
		context,
		params
) {
	@Inject
	lateinit var achievementSyncTask: AchievementSyncTask

	private val workerType: SyncWorkerType by lazy { AchievementSyncWorkerType.ACHIEVEMENT_SYNC.type }

	init {
		// Injection runs at construction so achievementSyncTask is set before createSyncSingle
		// reads it; otherwise the lateinit access throws UninitializedPropertyAccessException.
		inject()
	}

	override fun createSyncSingle(): Single<Number> = achievementSyncTask.sync()

	override val syncWorkerType: SyncWorkerType
		get() = workerType

	override fun inject() {
		CommonInjector.injector
				.getComponent(AchievementsApplicationComponent::class)
				.injectAchievementSyncWorker(this)
	}
}
