/*
 * Holds a banner list response whose result may be null; Moshi reads and writes it through
 * BannerApiResponseJsonAdapter.
 */
package velrato.android.common.domain.api.banner.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
class BannerApiResponse(
    override var result: List<BannerJsonModel>?
) : GetResponseWithListResult<BannerJsonModel>
