package velrato.android.common.domain.api.achievementinstance.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

/**
 * @suppress
 * Response for the achievement instances API endpoint.
 */
@JsonClass(generateAdapter = true)
data class AchievementInstanceGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<AchievementInstanceJsonModel>?
) : BaseApiGetResponseV0<AchievementInstanceJsonModel>
