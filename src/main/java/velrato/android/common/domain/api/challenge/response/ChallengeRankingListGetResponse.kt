/*
 * Response model for a challenge ranking list, implementing BaseApiGetResponseV0 over
 * ChallengeRankingJsonModel; the status code, message, result count and timestamp must be present,
 * while result may be null.
 */
package velrato.android.common.domain.api.challenge.response

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.challenge.jsonmodel.ChallengeRankingJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ChallengeRankingListGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<ChallengeRankingJsonModel>?
) : BaseApiGetResponseV0<ChallengeRankingJsonModel>
