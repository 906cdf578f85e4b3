/*
 * Deletes every stored banner through the banner data mapper, then passes the BANNER option to the
 * inherited clearLastSync.
 */
package velrato.android.virtuagym.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.banner.BannerDataMapper
import velrato.android.common.domain.db.banner.operation.DeleteAllBanners
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubBannersCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject
    lateinit var bannerDataMapper: BannerDataMapper

    suspend fun clean() {
        // The with block puts the mapper in scope as the receiver for executeSuspend.
        with(bannerDataMapper) { DeleteAllBanners().executeSuspend() }
        clearLastSync(CommonSyncTimestampTracker.Options.BANNER)
    }
}
