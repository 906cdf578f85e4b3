package velrato.android.common.domain.db.banner

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject
import velrato.android.common.domain.model.banner.Banner
import velrato.android.common.domain.db.banner.operation.DeleteBanners
import velrato.android.common.domain.db.banner.operation.InsertBanners

/**
 * Writes the club banners the banner sync downloaded.
 */
class BannerDataMapper @Inject constructor() : DataMapper() {

    /** Deletes the given banners (the server marked them deleted); returns the rows removed. */
    suspend fun deleteBanners(banners: List<Banner>): Int = DeleteBanners(banners).executeSuspend()

    /** Stores the given banners; returns the rows written. */
    suspend fun insertBanners(banners: List<Banner>): Int = InsertBanners(banners).executeSuspend()
}
