/*
 * Wraps the body of a credit GET response as a nullable list of club member credit models, under
 * the shared list-result response contract.
 */
package velrato.android.coaching.domain.api.credit.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class ClubMemberCreditGetResponse(
    override var result: List<ClubMemberCreditJsonModel>?
) : GetResponseWithListResult<ClubMemberCreditJsonModel>
