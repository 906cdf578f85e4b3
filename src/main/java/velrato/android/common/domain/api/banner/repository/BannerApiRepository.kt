package velrato.android.common.domain.api.banner.repository

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.banner.client.BannerApiClient
import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel
import velrato.android.common.domain.model.banner.Banner
import velrato.android.common.domain.model.banner.BannerMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class BannerApiRepository @Inject constructor(
    private val retrofitApiClient: RetrofitApiClient,
    private val bannerMapper: BannerMapper
) : V0ApiRepository<BannerJsonModel, Banner>() {


    // Define how we want the API response (BannerJsonModel) to be mapped to a new object (Banner)
    override fun getMapper(): Mapper.JsonModelMapper<BannerJsonModel, Banner> {
        // executeAndMapList uses this mapper to turn each BannerJsonModel in the response into a
        // Banner.
        return bannerMapper
    }

    suspend fun getBanners(): ApiResult<List<Banner>> {
        // The stored BANNER sync timestamp is read before the request and sent as a string with
        // it.
        val options = CommonSyncTimestampTracker.Options.BANNER
        val timestamp =
            CommonSyncTimestampTracker.getTimestamp(options).toSeconds().toString()


        // Defining two types for the call:
        // BannerJsonModel is what we expect from the API call - raw data with 'snake_case_values' etc.
        // Banner is what we want the data to be mapped to
        // The executeAndMapList wrapper converts this output for each banner to a Banner object
        return executeAndMapList {

            // Get a reference to the statisticsApiClient
            val bannerApiClient = retrofitApiClient.statisticsApiClient
                .value as BannerApiClient

            // Define the actual call that we want executeAndMapList to wrap
            bannerApiClient.getBanners(timestamp)
        }
    }
}
