/*
 * Models the challenge list response. Its adapter requires the status code, message, result count
 * and timestamp, while result may be null or absent.
 */
package velrato.android.virtuagym.domain.api.challenge.response

import com.squareup.moshi.JsonClass
import velrato.android.networking.api.response.BaseApiGetResponseV0
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel

@JsonClass(generateAdapter = true)
data class ChallengesApiResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<ChallengeJsonModel>?
) : BaseApiGetResponseV0<ChallengeJsonModel>
