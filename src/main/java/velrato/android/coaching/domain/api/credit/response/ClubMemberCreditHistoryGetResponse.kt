/*
 * Wraps the body of a credit history GET response as a nullable list of club member credit history
 * models, under the shared list-result response contract.
 */
package velrato.android.coaching.domain.api.credit.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditHistoryJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class ClubMemberCreditHistoryGetResponse(
    override var result: List<ClubMemberCreditHistoryJsonModel>?
) : GetResponseWithListResult<ClubMemberCreditHistoryJsonModel>
