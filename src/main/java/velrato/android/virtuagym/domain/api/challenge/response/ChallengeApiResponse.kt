/*
 * Holds the response body for a single challenge, whose only field, result, is a required non-null
 * challenge.
 */
package velrato.android.virtuagym.domain.api.challenge.response

import com.squareup.moshi.JsonClass
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel

@JsonClass(generateAdapter = true)
data class ChallengeApiResponse(
    var result: ChallengeJsonModel
)
