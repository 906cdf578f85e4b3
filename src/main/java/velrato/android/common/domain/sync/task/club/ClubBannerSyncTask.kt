/*
 * Downloads banners from the API on the IO dispatcher and applies them locally: deleted banners
 * are removed, the rest inserted, and only after both finish is the banner sync timestamp marked
 * done. An API error is only logged and leaves the timestamp alone.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.banner.repository.BannerApiRepository
import velrato.android.common.domain.db.banner.BannerDataMapper
import velrato.android.common.domain.model.banner.Banner
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ClubBannerSyncTask @Inject constructor(
    val apiRepository: BannerApiRepository,
    val dataMapper: BannerDataMapper
) {

    /**
     * Yields 0L whether the sync succeeded or the API returned an error, so callers cannot tell
     * the two apart from the value.
     */
    suspend fun executeTask(): Long = withContext(Dispatchers.IO) {
        // Any ApiResult other than Success or Error throws, so a new result type fails the task
        // instead of being ignored.
        when(val result = apiRepository.getBanners()) {
            is ApiResult.Success -> handleSuccessfulApiCall(result.data)
            is ApiResult.Error -> Logger.recordException(result.exception)
            else -> throw IllegalStateException("Unexpected state: $result")
        }

        0L
    }

    private suspend fun handleSuccessfulApiCall(banners: List<Banner>) {
        withContext(Dispatchers.IO) {
            val insertBanners = mutableListOf<Banner>()
            val deleteBanners = mutableListOf<Banner>()
            // Splits on isDeleted, e.g. [A deleted, B, C] gives delete [A] and insert [B, C], so
            // no banner is in both lists.
            banners.forEach { banner ->
                if (banner.isDeleted) {
                    deleteBanners.add(banner)
                } else {
                    insertBanners.add(banner)
                }
            }
            // Delete and insert run concurrently in no fixed order; both must complete before the
            // timestamp step.
            awaitAll(
                async { dataMapper.deleteBanners(deleteBanners)},
                async { dataMapper.insertBanners(insertBanners)}
            )
            CommonOnSuccessUpdateSyncTimestamp(
                "club banners sync task finished",
                CommonSyncTimestampTracker.Options.BANNER
            ).finish()
        }
    }
}
