/*
 * Suspending block, run by runBlocking in DownloadClubEntities, that runs the club banner sync and
 * returns its result.
 */
package velrato.android.common.domain.sync.task.club

import kotlinx.coroutines.CoroutineScope

internal class DownloadClubEntitiesCallClosure1x1(
    private val entities: DownloadClubEntities
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = entities.clubBannerSyncTask.executeTask()
}
