/*
 * Runs the achievement download as an RxJava Single: definitions are downloaded first, then
 * instances, on a coroutine in the IO dispatcher.
 */
package velrato.android.features.achievements.domain.sync

import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Single
import javax.inject.Inject

class AchievementSyncTask @Inject constructor() : SyncTask() {

	@Inject
	lateinit var downloadAchievementDefinitions: DownloadAchievementDefinitions
	@Inject
	lateinit var downloadAchievementInstances: DownloadAchievementInstances
	@Inject
	lateinit var syncPermissionInteractor: SyncPermissionInteractor

	/**
	 * Nothing runs until the Single is subscribed, and each subscription launches its own
	 * coroutine and repeats both downloads.
	 */
	fun sync(): Single<Number> = Single.create<Number> { subscriber ->
		CoroutineScope(Dispatchers.IO).launch {
			try {
				Logger.log("Run achievement sync task")

				downloadAchievementDefinitions.download()

				downloadAchievementInstances.download()
				// 0L is the success value; callers get no count of downloaded items.
				subscriber.onSuccess(0L)
			} catch (e: Throwable) {
				// A failure from either download, including one after definitions were already
				// stored, goes to OnSyncError with the subscriber instead of success.
				OnSyncError(subscriber).call(e)
			}
		}
	}
}
