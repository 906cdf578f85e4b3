/*
 * Carries the JSON fields sent when adding credit to a club member; only valid_until may be null.
 */
package velrato.android.coaching.domain.api.credit.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubMemberCreditRequestBody(
    var member_id: Long,
    var service_type: String,
    var credit_amount: Int,
    var notes: String,
    var client_id: String,
    var valid_until: String?
)
