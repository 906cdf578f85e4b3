/*
 * Fetches club app settings and turns the result into the number the sync Single emits. On success
 * the data goes through replaceClubAppSettings, blocking until its Single yields. On an API error
 * the exception is logged and 0 is returned, so the sync still completes. Any other result throws
 * IllegalStateException.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.api.ApiResult
import velrato.android.logging.Logger

import kotlinx.coroutines.CoroutineScope

internal class ClubAppSettingsSyncTaskSyncIfAnyCallClosure1x1(
    val task: ClubAppSettingsSyncTask
) : suspend (CoroutineScope) -> Number {

    override suspend fun invoke(scope: CoroutineScope): Number {
        return when (val result = task.clubAppSettingsRepository.get()) {
            is ApiResult.Success -> {
                task.replaceClubAppSettings
                    .call(result.data)
                    .toBlocking()
                    .value()
            }
            is ApiResult.Error -> {
                Logger.recordException(result.exception)
                0L
            }
            else -> throw IllegalStateException("Unexpected state: $result")
        }
    }
}
